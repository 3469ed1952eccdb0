package base.tina.core.task.infc;

/**
 * Progress of a background task, told to whoever shows it.
 */
public interface ITaskProgress {

    /** How the progress is shown (horizontal bar, percent) or how the task ended. */
    enum TaskProgressType {
        horizontal, percent, complete, cancel, error
    }
}
