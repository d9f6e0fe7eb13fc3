// Stand-in for cn.iwgang:countdownview DynamicConfig and its Builder.
package cn.iwgang.countdownview;

public class DynamicConfig {
    Boolean showDay, showHour, showMinute, showSecond, showMillisecond;
    Integer timeTextColor, suffixTextColor;

    public static class Builder {
        private final DynamicConfig config = new DynamicConfig();

        public Builder setTimeTextColor(int timeTextColor) {
            config.timeTextColor = timeTextColor;
            return this;
        }

        public Builder setSuffixTextColor(int suffixTextColor) {
            config.suffixTextColor = suffixTextColor;
            return this;
        }

        public Builder setShowDay(boolean showDay) {
            config.showDay = showDay;
            return this;
        }

        public Builder setShowHour(boolean showHour) {
            config.showHour = showHour;
            return this;
        }

        public Builder setShowMinute(boolean showMinute) {
            config.showMinute = showMinute;
            return this;
        }

        public Builder setShowSecond(boolean showSecond) {
            config.showSecond = showSecond;
            return this;
        }

        public Builder setShowMillisecond(boolean showMillisecond) {
            config.showMillisecond = showMillisecond;
            return this;
        }

        /** Builds a config holding the settings made so far. */
        public DynamicConfig build() {
            DynamicConfig c = new DynamicConfig();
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
