/*
 * Carries a code with two int counters; nothing here keeps used_times at or below all_times, so a
 * caller subtracting them, for example 5 - 2 = 3, gets a negative result if used_times exceeds
 * all_times.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class RecommendBean extends BaseBean implements Serializable {
    private String code;
    private int all_times;
    private int used_times;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getAll_times() {
        return all_times;
    }

    public void setAll_times(int all_times) {
        this.all_times = all_times;
    }

    public int getUsed_times() {
        return used_times;
    }

    public void setUsed_times(int used_times) {
        this.used_times = used_times;
    }
}
