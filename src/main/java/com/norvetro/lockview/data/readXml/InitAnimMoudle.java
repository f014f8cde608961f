/*
 * Loads common_anim.xml from assets into the animation list of the shared MoudleBean. init opens
 * the stream, passes it to parse, closes it in every case, and stores the result only when it
 * isn't null. parse reads the file once: a module start tag begins a new AnimMoudleBean and anim
 * list, each anim start tag appends an AnimBean with src and a float time, and the module end tag
 * attaches the list and files the module. Reloading replaces the whole animation list.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.moudle.AnimMoudleBean;
import com.norvetro.lockview.bean.tool.AnimBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 动画模块提取缓存
 */

public class InitAnimMoudle {

    /**
     * Used only to reach the app's assets.
     */
    private Context mContext;

    public InitAnimMoudle(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the animation module file from assets and stores the parsed list. If opening or parsing fails,
     * the stored animation module list is left unchanged.
     */
    public void init() {
        ArrayList<AnimMoudleBean> list = null;
        // 读取动画模块文件
        InputStream in = null;
        try {
            in = mContext.getAssets().open(CacheForOwnDesign.moudleAnimPath);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // in is still null only when open threw, so this check covers that failure.
        if (in != null) {
            try {
                list = parse(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closing follows parse whether it returned or threw, so the stream is released once
            // opened.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null list here means parse threw; a file with no module tags yields an empty list,
            // which replaces the stored one.
            if (list != null) {
                CacheForOwnDesign.getMoudleBean().setAnimMoudleList(list);
            }
        }
    }

    // 具体实现
    private ArrayList<AnimMoudleBean> parse(InputStream in)
            throws Exception {
        ArrayList<AnimMoudleBean> list = null;
        AnimMoudleBean one = null;
        ArrayList<AnimBean> listSon = null;

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(in, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT comes first after setInput, so the list exists before any tag
                    // is read.
                    list = new ArrayList<AnimMoudleBean>();
                    break;
                case XmlPullParser.START_TAG:
                    if ("module".equals(pullParser.getName())) {
                        one = new AnimMoudleBean();
                        one.setId(pullParser.getAttributeValue(null, "id"));
                        listSon = new ArrayList<AnimBean>();
                    }
                    if ("anim".equals(pullParser.getName())) {
                        AnimBean oneSon = new AnimBean();
                        oneSon.setSrc(pullParser.getAttributeValue(null, "src"));
                        // time="0.1" gives 0.1f, while a missing or non-numeric time throws, so
                        // the whole parse fails and the stored list stays as it was.
                        oneSon.setTime(Float.valueOf(pullParser.getAttributeValue(null, "time")));
                        listSon.add(oneSon);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Filing only at the end tag means an anim outside any module meets a null
                    // listSon and throws.
                    if ("module".equals(pullParser.getName())) {
                        one.setAnimList(listSon);
                        listSon = null;

                        list.add(one);
                        one = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list;
    }
}
