// Stand-in for Rong IM Conversation (its conversation types).
package io.rong.imlib.model;

public class Conversation {
    /**
     * Holds only four of the library's conversation types.
     */
    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group"),
        CHATROOM("chatroom"),
        SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
