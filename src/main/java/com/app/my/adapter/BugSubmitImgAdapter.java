/*
 * Adds nothing to SkillPulishImgAdapter. The constructor only forwards the remove and add
 * listeners, the maxCount limit and the file list, so any change to grid behavior belongs in the
 * parent class.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.View;

import com.app.my.skill.adapter.SkillPulishImgAdapter;

import common.app.my.localalbum.bean.LocalFile;

import java.util.List;

/**
 * 意见反馈的图片格子：与发布技能的图片格子相同（每张图一格，最后一格为添加）
 */
public class BugSubmitImgAdapter extends SkillPulishImgAdapter {

    public BugSubmitImgAdapter(Context context, RemoveListener removeListener,
                               View.OnClickListener addListener, int maxCount, List<LocalFile> files) {
        super(context, removeListener, addListener, maxCount, files);
    }
}
