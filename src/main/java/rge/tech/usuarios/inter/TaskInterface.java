/*
 * Callback telling a listener that the task with the given integer id has finished.
 */
package rge.tech.usuarios.inter;

public interface TaskInterface {
    void  taskFinished(int id);
}
