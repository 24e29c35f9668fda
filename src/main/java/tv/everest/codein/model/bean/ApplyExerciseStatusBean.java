/*
 * Holds a single status String, read through getStatus and never set here.
 */
package tv.everest.codein.model.bean;

public class ApplyExerciseStatusBean extends BaseBean {
    private String status;

    public String getStatus() { return status; }
}
