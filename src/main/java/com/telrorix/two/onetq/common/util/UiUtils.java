/*
 * UI helpers. They play a shake animation on a view, rewrite HTML for a WebView with Jsoup, wrap
 * bare HTML fragments in a page skeleton, and run a RenderScript Gaussian blur on a background
 * thread. The blur result is delivered through a Handler.
 */
package com.telrorix.two.onetq.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.telrorix.two.onetq.R;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * UI帮助类
 */
public class UiUtils {

    /**
     * Plays the shake animation resource on the given view.
     */
    public static void shack(Context context, View card) {
        card.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.item_animation_shake));
    }


    /***
     * webview调整图片大小 保持高度自适应
     */
    public static String webviewAdjImgWidth(String detail) {
        return webviewAdjImgWidth(detail,null);
    }

    /***
     * webview调整图片大小 保持高度自适应
     * @param imgSrc  图片链接
     */
    public static String webviewAdjImgWidth(String detail,List<String> imgSrc) {
        // Every img element gets width 100% and height auto, and its src is appended to imgSrc
        // when a list is given. Jsoup's output is a full document with html, head and body added.
        // If parsing throws, the input is returned unchanged.
        String data=detail;
        try {
            Document doc = Jsoup.parse(data);
            for (Element element : doc.getElementsByTag("img")) {
                if(imgSrc!=null){
                    imgSrc.add(element.attr("src"));
                }

                element.attr("width", "100%").attr("height", "auto");
            }
            data=doc.toString();
        }catch (Exception e){
            return detail;
        }

        return data;
    }

    /***
     * 给裸的HTML文本添加头尾
     */
    public static String warpHtml(String detail) {
        String data=detail;
        // Only an exact lowercase or uppercase html tag at the very start counts as a full page;
        // input starting with whitespace, a doctype or mixed case gets wrapped.
        if (!detail.startsWith("<html>") && !detail.startsWith("<HTML>")) {
            data = "<HTML><HEAD></HEAD><BODY>"+detail+"</BODY></HTML>";
        }
        return data;
    }


    /***
     * rsbulr 快速组件高斯模糊,先尺寸缩放再高斯模糊，结果通过 handler 发出
     */
    public static void rsBlur(Context context, final Bitmap bitmap, final int radius, final float scale, final Handler handler) {

        // The RenderScript context is created on the calling thread and then used by the worker
        // thread.
        RenderScript rs = RenderScript.create(context);


        new Thread(){
            @Override
            public void run() {

                Log.i("TAG", "origin size:"+bitmap.getWidth()+"*"+bitmap.getHeight());

                // The bitmap is shrunk before blurring, which lowers the blur's cost: a 400 by 300
                // bitmap at scale 0.25 becomes 100 by 75.
                int width = Math.round(bitmap.getWidth() * scale);

                int height = Math.round(bitmap.getHeight() * scale);

                Bitmap inputBmp = Bitmap.createScaledBitmap(bitmap, width, height, false);

                Log.i("TAG", "scale size:"+inputBmp.getWidth()+"*"+inputBmp.getHeight());

                //创建java与RenderScript内存高速缓冲中传入传出数据的Allocation对象,设置scripte的输入输出数据
                final Allocation input = Allocation.createFromBitmap(rs, inputBmp);

                Allocation output = Allocation.createTyped(rs, input.getType());


                // U8_4 matches four 8-bit channels per pixel, as in an ARGB_8888 bitmap.
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, android.support.v8.renderscript.Element.U8_4(rs));

                //设置将要模糊的原始数据
                blur.setInput(input);
                //设置模糊的半径
                blur.setRadius(radius);

                // 调用具体方法
                blur.forEach(output);


                // The blurred pixels overwrite the scaled copy, which becomes the result; the
                // caller's original bitmap is left untouched.
                output.copyTo(inputBmp);

                // The blurred bitmap arrives as the message object with what set to 1, on the
                // Handler's own thread.
                Message msg = handler.obtainMessage(1, inputBmp);
                msg.sendToTarget();
            }

        }.start();
    }
}
