/*
 * Edits HTML inside a WebView. initData builds a page whose editable div holds the incoming HTML,
 * followed by a script that reports every change through the RichEditor bridge into mHtml. Toolbar
 * buttons call that script's helpers through js() or insertHtml(). An image is uploaded first, and
 * only the returned address is inserted. The finish button returns whatever mHtml last held.
 */
package common.app.mall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import common.app.R;
import common.app.base.model.http.config.HttpMethods;
import common.app.databinding.ActivityRicheditorBinding;
import common.app.im.utils.ImagePicker;
import common.app.ui.view.TitleBarView;
import common.app.utils.FileUtils;
import common.app.utils.oss.FileUploadCallBack;

import java.util.List;

/**
 * 富文本编辑：网页中的可编辑区域，工具栏插入图片（先上传）、链接、表格，设置行高、文字颜色与背景色，可预览。
 * extra "desc" 是原有的 HTML，"type" 为 2 时是文章（图片传到 article，否则 product）；点"完成"以 extra "html" 返回编辑后的 HTML。
 */
public class RichEditorActivity extends BaseActivity<ActivityRicheditorBinding> {
    /**
     * Request code that starts the picker from the insert-image button and is matched in
     * onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Indexed by the position picked in the shop_rich_colors list, so that array must keep this
     * order and have at most these seven entries.
     */
    private static final String[] COLORS = {"#333333", "#FC4343", "#FF9800", "#4CAF50", "#2196F3", "#999999", "#FFFFFF"};
    /**
     * Appended after the editor div so that getElementById finds it when the script runs. exec
     * focuses the editor first because execCommand acts on the current selection, and it calls
     * changed() itself so Java gets the new HTML right after each command. lineHeight styles both
     * the container and every existing p element.
     */
    private static final String EDITOR_SCRIPT = "<script>"
            + "var ed=document.getElementById('editor');"
            + "function changed(){RichEditor.onChange(ed.innerHTML);}"
            + "ed.addEventListener('input',changed);"
            + "function exec(c,v){ed.focus();document.execCommand(c,false,v);changed();}"
            + "function insertHtml(h){exec('insertHTML',h);}"
            + "function lineHeight(v){ed.style.lineHeight=v;var ps=ed.getElementsByTagName('p');"
            + "for(var i=0;i<ps.length;i++){ps[i].style.lineHeight=v;}changed();}"
            + "function preview(on){ed.contentEditable=on?'false':'true';}"
            + "</script>";

    /**
     * Latest HTML from the page, which Bridge writes on the UI thread and the finish button
     * returns. If nothing was edited, this is still the original desc.
     */
    private String mHtml = "";
    /**
     * True hides the toolbar and makes the editor read-only.
     */
    private boolean mPreview;
    /**
     * Upload module for inserted images; it stays product unless type is 2.
     */
    private String mModule = "product";

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void initView() {
        super.initView();
        mBinding.titleBar.setText(getString(R.string.shop_rich_title));
        mBinding.titleBar.setRightText(getString(R.string.finish));
        mBinding.titleBar.setRightTextVisable(true);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                // Closes without setResult, so the caller gets the default cancelled result and no
                // html.
                finish();
            }

            @Override
            public void rightClick() {
                Intent data = new Intent();
                data.putExtra("html", mHtml);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        WebSettings settings = mBinding.wvContainer.getSettings();
        settings.setJavaScriptEnabled(true);
        // The name must match RichEditor in EDITOR_SCRIPT, which calls its onChange.
        mBinding.wvContainer.addJavascriptInterface(new Bridge(), "RichEditor");

        mBinding.ivAction.setOnClickListener(v -> mBinding.hsvActionBar.setVisibility(
                mBinding.hsvActionBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        mBinding.ivActionInsertImage.setOnClickListener(v -> ImagePicker.from(this).getMatisseLocalImg(PICK_IMAGE, 1));
        mBinding.ivActionInsertLink.setOnClickListener(v -> insertLink());
        // Inserts an empty bordered 3x3 table. The trailing empty paragraph leaves a line below
        // the table where typing can continue.
        mBinding.ivActionTable.setOnClickListener(v -> insertHtml("<table border=\"1\" style=\"width:100%;border-collapse:collapse\">"
                + "<tr><td>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td></tr><tr><td>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td></tr>"
                + "<tr><td>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td></tr></table><p><br></p>"));
        mBinding.ivActionLineHeight.setOnClickListener(v -> {
            String[] heights = getResources().getStringArray(R.array.shop_rich_line_heights);
            // The chosen entry of shop_rich_line_heights is passed verbatim as the CSS line-height
            // value.
            new AlertDialog.Builder(this).setTitle(R.string.shop_rich_line_height)
                    .setItems(heights, (d, which) -> js("lineHeight('" + heights[which] + "')")).show();
        });
        mBinding.ivActionTxtColor.setOnClickListener(v -> chooseColor(R.string.shop_rich_txt_color, "foreColor"));
        mBinding.ivActionTxtBgColor.setOnClickListener(v -> chooseColor(R.string.shop_rich_bg_color, "hiliteColor"));
        mBinding.ivActionYulan.setOnClickListener(v -> {
            // Pressing once hides the toolbar and turns contenteditable off; pressing again
            // restores both.
            mPreview = !mPreview;
            mBinding.hsvActionBar.setVisibility(mPreview ? View.GONE : View.VISIBLE);
            js("preview(" + mPreview + ")");
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String desc = getIntent().getStringExtra("desc");
        // A missing desc gives an empty editor; concatenating null would put the text null on the
        // page.
        mHtml = desc == null ? "" : desc;
        if (getIntent().getIntExtra("type", 0) == 2) {
            mModule = "article";
        }
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>body{margin:0;padding:10px;}#editor{min-height:300px;outline:none;word-break:break-all;}"
                + "img{max-width:100%;height:auto;}</style></head><body><div id=\"editor\" contenteditable=\"true\">"
                + mHtml + "</div>" + EDITOR_SCRIPT + "</body></html>";
        // The base URL lets relative image and link addresses in desc resolve against
        // HttpMethods.BASE_SITE.
        mBinding.wvContainer.loadDataWithBaseURL(HttpMethods.BASE_SITE, page, "text/html", "utf-8", null);
    }

    private void js(String script) {
        mBinding.wvContainer.evaluateJavascript(script, null);
    }

    /** 插入一段 HTML；文字里的引号与反斜杠转义后交给网页 */
    private void insertHtml(String html) {
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added for a quote would be doubled too. For example, a'b is sent as insertHtml('a\'b').
        js("insertHtml('" + html.replace("\\", "\\\\").replace("'", "\\'") + "')");
    }

    private void chooseColor(int title, String command) {
        // command is the execCommand name: foreColor for text or hiliteColor for background,
        // applied to the current selection.
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(getResources().getStringArray(R.array.shop_rich_colors),
                        (d, which) -> js("exec('" + command + "','" + COLORS[which] + "')")).show();
    }

    private void insertLink() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText url = new EditText(this);
        url.setHint(R.string.shop_rich_link_url);
        EditText text = new EditText(this);
        text.setHint(R.string.shop_rich_link_text);
        layout.addView(url);
        layout.addView(text);
        new AlertDialog.Builder(this).setTitle(R.string.shop_rich_link).setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, w) -> {
                    // An empty address closes the dialog without inserting anything.
                    String href = url.getText().toString().trim();
                    if (TextUtils.isEmpty(href)) {
                        return;
                    }
                    // Both parts are HTML-encoded, and with no label the link text is the address.
                    // For example, a&b appears as a&amp;b in the markup.
                    String label = text.getText().toString().trim();
                    insertHtml("<a href=\"" + TextUtils.htmlEncode(href) + "\">"
                            + TextUtils.htmlEncode(TextUtils.isEmpty(label) ? href : label) + "</a>");
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the first selected item is uploaded.
        List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        if (result == null || result.isEmpty()) {
            return;
        }
        // The image is inserted only when the upload calls success, followed by an empty paragraph
        // so typing continues below it.
        FileUtils.fileUpload(this, mModule, ImagePicker.getPicAddress(result.get(0).getPath()), new FileUploadCallBack() {
            @Override
            public void success(String url) {
                insertHtml("<img src=\"" + TextUtils.htmlEncode(url) + "\"/><p><br></p>");
            }
        });
    }

    /** 网页内容变化时把 HTML 交回 */
    private class Bridge {
        @JavascriptInterface
        public void onChange(String html) {
            // JavaScript interface calls arrive off the UI thread, so the assignment is posted to
            // the UI thread, where the finish button reads it.
            runOnUiThread(() -> mHtml = html);
        }
    }
}
