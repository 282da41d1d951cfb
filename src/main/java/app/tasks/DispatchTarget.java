package app.tasks;

import java.io.Serializable;

/**
 * Receives the code and payload of a DispatchTask.
 */
public interface DispatchTarget {
    void dispatch(int code, Serializable payload);
}
