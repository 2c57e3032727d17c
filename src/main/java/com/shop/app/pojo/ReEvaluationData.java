/*
 * Wraps a list of items, each linking an eval_id to zhui_content text and one zhui_img string.
 */
package com.shop.app.pojo;

import java.util.List;

/**
 * Follow-up reviews sent in one batch.
 */
public class ReEvaluationData {
    public List<ReEvluateItem> eva_exts;

    public static class ReEvluateItem {
        public String eval_id;
        public String zhui_content;
        public String zhui_img;
    }
}
