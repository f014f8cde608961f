/*
 * Loads context.xml from assets into the shared layout list. init opens the stream, hands it to
 * parse, closes it whatever parse did, and stores the result only when it isn't null. parse is
 * flat: every item start tag becomes one ContextBean at once, with no end tag handling, so items
 * are kept in document order whatever elements wrap them. A second init call replaces the stored
 * list with a newly parsed one.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 常用布局提取缓存
 */

public class InitContext {

    /**
     * Used only to reach the app's assets.
     */
    private Context mContext;

    public InitContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the layout file from assets and stores the parsed list. If opening or parsing fails,
     * the stored layout list is left unchanged.
     */
    public void init() {
        ArrayList<ContextBean> list = null;
        // 读取布局文件
        InputStream in = null;
        try {
            in = mContext.getAssets().open(CacheForOwnDesign.contextPath);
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
            // Closing runs after parse in both outcomes, so the stream is released once opened.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null list here means parse threw; a file with no item tags yields an empty list,
            // which replaces the stored one.
            if (list != null) {
                CacheForOwnDesign.setContextList(list);
            }
        }
    }

    // 具体实现
    private ArrayList<ContextBean> parse(InputStream in)
            throws Exception {
        ArrayList<ContextBean> list = null;

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(in, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT comes first after setInput, so the list exists before any
                    // item.
                    list = new ArrayList<ContextBean>();
                    break;
                case XmlPullParser.START_TAG:
                    if ("item".equals(pullParser.getName())) {
                        ContextBean one = new ContextBean();
                        // type is the module's file name, such as common_anim.xml
                        one.setModuleType(pullParser.getAttributeValue(null, "type"));
                        one.setModuleId(pullParser.getAttributeValue(null, "module"));
                        one.setActionId(pullParser.getAttributeValue(null, "action"));
                        one.setAllEventId(pullParser.getAttributeValue(null, "event"));
                        // x="10" y="20.5" gives 10.0f and 20.5f; a missing or non-numeric
                        // coordinate throws and fails the whole file.
                        one.setX(Float.valueOf(pullParser.getAttributeValue(null, "x")));
                        one.setY(Float.valueOf(pullParser.getAttributeValue(null, "y")));
                        list.add(one);
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list;
    }
}
