/*
 * Loads way.xml from assets into the shared way list. init opens the stream, passes it to parse,
 * closes it whether or not parse threw, and stores the result only when it isn't null. parse makes
 * one pass: a way start tag begins a new WayBean and coordinate list, each coor start tag appends
 * an endX, endY pair parsed as floats, and the way end tag attaches the list and files the way.
 * Calling init again replaces the stored list with a newly parsed one.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.event.CoorBean;
import com.norvetro.lockview.bean.event.WayBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 路径提取缓存
 */

public class InitWay {

    /**
     * Used only to reach the app's assets.
     */
    private Context mContext;

    public InitWay(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the way file from assets and stores the parsed list. If opening or parsing fails,
     * the stored way list is left unchanged.
     */
    public void init() {
        ArrayList<WayBean> list = null;
        // 读取路径文件
        InputStream in = null;
        try {
            in = mContext.getAssets().open(CacheForOwnDesign.wayPath);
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

            // A null list here means parse threw; a file with no way tags yields an empty list,
            // which replaces the stored one.
            if (list != null) {
                CacheForOwnDesign.setWayList(list);
            }
        }
    }

    // 具体实现
    private ArrayList<WayBean> parse(InputStream in)
            throws Exception {
        ArrayList<WayBean> list = null;
        WayBean one = null;
        ArrayList<CoorBean> listSon = null;

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(in, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT comes first after setInput, so the list exists before any
                    // tag.
                    list = new ArrayList<WayBean>();
                    break;
                case XmlPullParser.START_TAG:
                    if ("way".equals(pullParser.getName())) {
                        one = new WayBean();
                        one.setId(pullParser.getAttributeValue(null, "id"));
                        listSon = new ArrayList<CoorBean>();
                    }
                    // A coor outside any way meets a null listSon and throws, failing the whole
                    // file.
                    if ("coor".equals(pullParser.getName())) {
                        CoorBean oneSon = new CoorBean();
                        // endX="100" endY="50.5" gives the point (100.0f, 50.5f); a missing or
                        // non-numeric value throws and fails the whole parse.
                        oneSon.setEndX(Float.valueOf(pullParser.getAttributeValue(null, "endX")));
                        oneSon.setEndY(Float.valueOf(pullParser.getAttributeValue(null, "endY")));
                        listSon.add(oneSon);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("way".equals(pullParser.getName())) {
                        // A way is filed only at its end tag, so its points keep the order of the
                        // coor tags inside it.
                        one.setCoorArray(listSon);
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
