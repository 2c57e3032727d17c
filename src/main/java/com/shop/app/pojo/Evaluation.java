/*
 * Request body holding an order id and one EvaluateContent per item. Each item has text, the four
 * *_lev values, is_private and image strings, all kept as strings. EvaluationInfo has no members.
 */
package com.shop.app.pojo;

import java.util.List;

/**
 * Reviews of an order's products (buyer/evaluate/AddEvaluation).
 */
public class Evaluation {
    public String id;
    public List<EvaluateContent> eva;

    public static class EvaluateContent {
        public String oeid;
        public String comments;
        public String wl_lev;
        public String ms_lev;
        public String fh_lev;
        public String fw_lev;
        public String is_private;
        public List<String> img;
    }

    public static class EvaluationInfo {
    }
}
