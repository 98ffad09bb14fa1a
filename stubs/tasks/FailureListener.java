// Stand-in for the Firestore SDK (its task library): told the exception of a failed task.
package tasks;

public interface FailureListener {

    void onFailure(Exception e);
}
