package com.solvolix.utils;

import base.tina.core.task.infc.ITaskProgress;

/**
 * Progress of a network transfer: created with the total size, updated with the bytes done so far,
 * finished with how it ended (complete, cancel or error).
 */
public interface IoTaskProgress extends ITaskProgress {

    enum HttpType {
        Download
    }

    void createProgress(HttpType httpType, TaskProgressType type, long max);

    void updateProgress(HttpType httpType, TaskProgressType type, long increase, long max);

    void finishProgress(HttpType httpType, TaskProgressType type);
}
