// Stands for Play Integrity's warm-up request for a cloud project.
package app.integrity;

public class ProjectRequest {
    public final long projectNumber;

    public ProjectRequest(long projectNumber) {
        this.projectNumber = projectNumber;
    }
}
