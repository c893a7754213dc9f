/*
 * Single-method callback that resumes with one untyped parameter.
 */
package callback;

public interface ResumeCallback {
    void resume(Object param);
}
