// Stand-in for the Huawei Scan Kit's ScanUtil (not served by Maven Central). Codes are made and
// read by ZXing core: buildBitmap draws the code's modules into an Android Bitmap, and
// decodeWithBitmap reads the Bitmap's pixels as a luminance source.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ScanUtil {
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option)
            throws WriterException {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("content and size must be given", null);
        }
        if (option == null) {
            option = new HmsBuildBitmapOption.Creator().create();
        }
        BarcodeFormat format = type == HmsScan.DATAMATRIX_SCAN_TYPE ? BarcodeFormat.DATA_MATRIX : BarcodeFormat.QR_CODE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, option.margin);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e.getMessage(), e);
        }
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? option.color : option.backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** The codes found in the image: one at most, or none (an empty array). */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int types = options == null ? HmsScan.ALL_SCAN_TYPE : options.scanTypes;
        boolean photoMode = options != null && options.photoMode;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (types != HmsScan.ALL_SCAN_TYPE) {
            List<BarcodeFormat> formats = new ArrayList<>();
            if ((types & HmsScan.QRCODE_SCAN_TYPE) != 0) {
                formats.add(BarcodeFormat.QR_CODE);
            }
            if ((types & HmsScan.DATAMATRIX_SCAN_TYPE) != 0) {
                formats.add(BarcodeFormat.DATA_MATRIX);
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (photoMode) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException e2) {
                return new HmsScan[0];
            }
        }
        int type = result.getBarcodeFormat() == BarcodeFormat.DATA_MATRIX ? HmsScan.DATAMATRIX_SCAN_TYPE
                : result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? HmsScan.QRCODE_SCAN_TYPE : HmsScan.ALL_SCAN_TYPE;
        return new HmsScan[]{new HmsScan(result.getText(), type)};
    }
}
