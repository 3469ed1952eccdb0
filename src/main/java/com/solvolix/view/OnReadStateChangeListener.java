package com.solvolix.view;

/**
 * 状态变化通知
 *
 */
public interface OnReadStateChangeListener {
    /**
     * Reports the chapter the reader has moved to.
     */
    void onChapterChanged(int chapter);

    /***
     * 页码变化的通知
     *
     * @param chapter	章节
     * @param page	对应章节的某一页
     */
    void onPageChanged(int chapter, int page);

    /****
     * 加载错误的通知
     *
     * @param chapter	章节
     */
    void onLoadChapterFailure(int chapter);

    /***
     * 当前的章节加载完毕
     *
     * @param count	页数
     */
    void onLoad(int count);

    /***
     * 中间区域被点击的通知
     */
    void onCenterClick();

    /***
     * 当页面发生翻转的时候，通知该事件
     */
    void onFlip();
}
