// Stand-in for the Firestore SDK (its task library): told the result of a successful task.
package tasks;

public interface SuccessListener {

    void onSuccess(Object result);
}
