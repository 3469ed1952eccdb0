/*
 * Tests of the study records, the declarations, the honours list and the party application. Each
 * test runs after login(). Where a list needs data, the test posts it to the server or drives the
 * form itself. It then follows the intent from a list row into the detail screen and starts that
 * screen with the same intent.
 */
package com.veldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldatia.ui.activity.MyDeclareActivity;
import com.veldatia.ui.activity.MyDeclareDetailsActivity;
import com.veldatia.ui.activity.PushDataActivity;
import com.veldatia.ui.activity.RongYuActivity;
import com.veldatia.ui.activity.StudyRecordActivity;
import com.veldatia.ui.activity.StudyRecordVideoListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/** Study records, declarations, honours and the party application. */
public class RecordsTest extends VeldatiaTestBase {

    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void studyRecordOpensTheCourseAndItsSections() throws Exception {
        // both sections watched (other tests' video plays add to the same server store)
        post("hzlqswserver/addUserRecord.do", "account=" + ACCOUNT + "&lengthJson=" + URLEncoder.encode(
                "[{\"contentId\":\"201\",\"chapterId\":\"1\",\"type\":\"2\"},{\"contentId\":\"201\",\"chapterId\":\"2\",\"type\":\"2\"}]", "UTF-8"));
        // Page 1 of the records pager holds the courses. With both chapters recorded, the course
        // reads 100%.
        StudyRecordActivity records = start(StudyRecordActivity.class);
        View root = records.getWindow().getDecorView();
        ((ViewPager) records.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitFor(() -> shows(root, "红色家书里的初心") && shows(root, "100%"));
        // The row passes the course id as a long extra, 201, matching the contentId posted above.
        clickRow(root, "红色家书里的初心");
        Intent toCourse = next(records);
        assertEquals(201L, toCourse.getLongExtra("id", 0));

        // Started with the row's intent, the course screen lists its sections, type, title and a
        // section duration.
        StudyRecordVideoListActivity course = start(StudyRecordVideoListActivity.class, toCourse);
        View courseRoot = course.getWindow().getDecorView();
        waitFor(() -> shows(courseRoot, "第二节 传承红色基因") && shows(courseRoot, "微党课"));
        assertTrue(shows(courseRoot, "红色家书里的初心"));
        assertTrue(shows(courseRoot, "00:05:00"));
    }

    @Test
    public void declarationsOpenTheirDetails() {
        MyDeclareActivity list = start(MyDeclareActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor(() -> shows(root, "志愿服务积分申报") && shows(root, "理论文章发表"));
        // The article declaration carries status 0, and its detail screen shows it as awaiting
        // review with its category and points.
        clickRow(root, "理论文章发表");
        Intent toDetail = next(list);
        assertEquals(0, toDetail.getIntExtra("status", -1));

        MyDeclareDetailsActivity detail = start(MyDeclareDetailsActivity.class, toDetail);
        assertTrue(shows(detail, "待审核"));
        assertTrue(shows(detail, "理论学习"));
        assertTrue(shows(detail, "10"));
    }

    @Test
    public void honoursAreListed() {
        // Honours load from the server with their publish time.
        RongYuActivity activity = start(RongYuActivity.class);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, "优秀共产党员"));
        assertTrue(shows(root, "发布时间：2023-07-01"));
    }

    @Test
    public void partyApplicationNeedsTheFormAndAPhotoThenShowsItsFlow() throws Exception {
        // Before any application exists, the screen hides its loading view and shows the
        // application flow. Submitting checks the applicant's name first and then the proof photo.
        PushDataActivity activity = start(PushDataActivity.class,
                new Intent(app(), PushDataActivity.class).putExtra("title", "入党申请"));
        waitFor(() -> activity.findViewById(R.id.mLlLoading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mLlAppFlow).getVisibility());
        assertTrue(shows(activity, "入党申请"));
        click(activity, R.id.mBtnSubmit);
        assertEquals("请填写申请人姓名", toast());
        type(activity, R.id.mEtName, "张明");
        type(activity, R.id.mEtPhone, "13800000001");
        type(activity, R.id.mEtContent, "申请加入中国共产党");
        click(activity, R.id.mBtnSubmit);
        assertEquals("请上传凭证", toast());

        RecyclerView photos = activity.findViewById(R.id.mRecyclerView);
        // The first cell of the photo list opens the picker, which is answered with the cached
        // file.
        tap(photos.getChildAt(0));
        Intent picker = next(activity);
        File photo = new File(activity.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // a photo removed after picking fails the upload, which can be sent again once it is back
        byte[] png = Files.readAllBytes(photo.toPath());
        assertTrue(photo.delete());
        // This submit runs while the file is missing; the test waits for the loading view to hide
        // again before restoring the bytes and sending once more.
        click(activity, R.id.mBtnSubmit);
        waitFor(() -> activity.findViewById(R.id.mLlLoading).getVisibility() == View.GONE);
        Files.write(photo.toPath(), png);
        click(activity, R.id.mBtnSubmit);
        waitFor(() -> "提交成功".equals(toast()));
        // After a successful submit, the screen shows the review status and step, and the
        // application form is hidden.
        waitFor(() -> shows(activity, "审核中") && shows(activity, "党支部审核"));
        assertEquals(View.GONE, activity.findViewById(R.id.mLlAppFlow).getVisibility());
    }
}
