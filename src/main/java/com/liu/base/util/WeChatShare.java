/*
 * Sends text and images to the WeChat timeline through the WeChat Open SDK and passes its callback
 * intents on. register must run first, because it is the only place api is set. shareImage and
 * shareText each build a message, give it a timestamped transaction id and send it with sendReq.
 * handleIntent hands the results back to the caller's handler.
 */
package com.liu.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.liu.base.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WeChatShare {

    private static WeChatShare instance;
    private IWXAPI api;

    public static WeChatShare getInstance(){
        if (instance == null) {
            synchronized (WeChatShare.class) {
                if (instance == null) {
                    instance = new WeChatShare();
                }
            }
        }
        return instance;
    }

    /**
     * Makes a request id from the type plus the current time in milliseconds. For example, "img"
     * at 12345 ms gives "img12345". A null type gives just the number.
     */
    private String createTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG at quality 100. When autoRecycle is true, the bitmap is recycled
     * and must not be used by the caller afterwards.
     */
    public static byte[] bitmapToBytes(Bitmap image, boolean autoRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (autoRecycle) {
            image.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Creates the SDK handle and registers the app id with WeChat. It must be called before any
     * share or handleIntent call.
     */
    public void register(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * If the file is missing, the method shows a toast and sends nothing. Otherwise WeChat gets
     * the image by path, plus an inline thumbnail.
     */
    public void shareImage(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(context, context.getString(R.string.share_pic_no_exist), Toast.LENGTH_SHORT).show();
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(filePath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        Bitmap thumbBitmap;
        // The thumbnail is forced to 150×150 pixels whatever the source shape, so non-square
        // images are stretched.
        int width = 150;
        thumbBitmap = Bitmap.createScaledBitmap(bitmap, width, width, true);
        // The source is recycled here, unless it is already 150×150 and so is the scaled copy
        // itself. The scaled copy is recycled inside bitmapToBytes.
        if (thumbBitmap != bitmap) bitmap.recycle();
        msg.thumbData = bitmapToBytes(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = msg;
        // WXSceneTimeline posts to the moments feed, not to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline; //分享到朋友圈
        api.sendReq(req);
    }

    /**
     * Any exception from the SDK is printed and swallowed. This includes the NullPointerException
     * thrown when register was never called.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        try {
            api.handleIntent(intent, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same request flow as shareImage, but carries plain text and has no thumbnail or
     * file check.
     */
    public void shareText(Context context, String words) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = words;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline; //分享到朋友圈
        api.sendReq(req);
    }

}
