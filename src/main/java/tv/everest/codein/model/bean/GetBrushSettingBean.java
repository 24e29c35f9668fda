/*
 * Wraps one ResultBean of int settings, gender, minimum and maximum age, and dist, all of which
 * are read-only.
 */
package tv.everest.codein.model.bean;

public class GetBrushSettingBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean extends BaseBean {
        private int gender;
        /**
         * An unset bound reads 0, because int fields default to zero.
         */
        private int age_min;
        private int age_max;
        private int dist;

        public int getGender() { return gender; }
        public int getAge_min() { return age_min; }
        public int getAge_max() { return age_max; }
        public int getDist() { return dist; }
    }
}
