// Stand-in for cn.iwgang:countdownview DynamicConfig (shrunk name e_2) and its Builder (e_2.b_2).
package cn.iwgang.countdownview;

public class e_2 {
    Boolean showDay, showHour, showMinute, showSecond, showMillisecond;
    Integer timeTextColor, suffixTextColor;

    public static class b_2 {
        private final e_2 config = new e_2();

        public b_2 a(int timeTextColor) {
            config.timeTextColor = timeTextColor;
            return this;
        }

        public b_2 b(int suffixTextColor) {
            config.suffixTextColor = suffixTextColor;
            return this;
        }

        public b_2 b(boolean showDay) {
            config.showDay = showDay;
            return this;
        }

        public b_2 c(boolean showHour) {
            config.showHour = showHour;
            return this;
        }

        public b_2 d(boolean showMinute) {
            config.showMinute = showMinute;
            return this;
        }

        public b_2 e(boolean showSecond) {
            config.showSecond = showSecond;
            return this;
        }

        public b_2 f(boolean showMillisecond) {
            config.showMillisecond = showMillisecond;
            return this;
        }

        /** Builds a config holding the settings made so far. */
        public e_2 a() {
            e_2 c = new e_2();
            c.showDay = config.showDay;
            c.showHour = config.showHour;
            c.showMinute = config.showMinute;
            c.showSecond = config.showSecond;
            c.showMillisecond = config.showMillisecond;
            c.timeTextColor = config.timeTextColor;
            c.suffixTextColor = config.suffixTextColor;
            return c;
        }
    }
}
