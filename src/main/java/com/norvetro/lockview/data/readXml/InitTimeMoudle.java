/*
 * Loads moudle_time.xml from assets into the time list of the shared MoudleBean. init opens the
 * stream, passes it to parse, closes it whatever parse did, and stores the result only when it
 * isn't null. parse reads attributes by position, not by name: a module start tag takes its first
 * attribute as the id and opens a new TxtBean list, each anim start tag adds a text style built
 * from its first four attributes, and the module end tag attaches the list and files the module.
 * Reloading replaces the whole time list.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.moudle.TimeMoudleBean;
import com.norvetro.lockview.bean.tool.TxtBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 时间模块提取缓存
 */

public class InitTimeMoudle {

    /**
     * Used only to reach the app's assets.
     */
    private Context mContext;

    public InitTimeMoudle(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the module file from assets and stores the parsed list. If opening or parsing fails,
     * the stored time list is left unchanged.
     */
    public void init() {
        ArrayList<TimeMoudleBean> list = null;
        // 读取模块文件
        InputStream in = null;
        try {
            in = mContext.getAssets().open(CacheForOwnDesign.moudleTimePath);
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

            // A null list here means parse threw; a file that parses cleanly always gives a list,
            // even with no modules.
            if (list != null) {
                CacheForOwnDesign.getMoudleBean().setTimeMoudleList(list);
            }
        }
    }

    // 具体实现
    private ArrayList<TimeMoudleBean> parse(InputStream in)
            throws Exception {
        ArrayList<TimeMoudleBean> list = null;
        TimeMoudleBean one = null;
        ArrayList<TxtBean> listSon = null;

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(in, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // The list exists from the document start, so a file without modules gives an
                    // empty list, not null.
                    list = new ArrayList<TimeMoudleBean>();
                    break;
                case XmlPullParser.START_TAG:
                    // A module tag with no attributes makes the position read throw
                    // IndexOutOfBoundsException, failing the whole file.
                    if ("module".equals(pullParser.getName())) {

                        // The first attribute is taken as the id, whatever its name.
                        String id = pullParser.getAttributeValue(0);
                        one = new TimeMoudleBean();
                        one.setId(id);
                        listSon = new ArrayList<TxtBean>();
                    }
                    // 获取分事件
                    if ("anim".equals(pullParser.getName())) {
                        // An anim tag with fewer than four attributes throws at the first position
                        // that is missing, failing the whole file.
                        String events = pullParser.getAttributeValue(0);
                        // Attribute order is event, size, color, font file. A size that is not a
                        // float throws, so the whole parse fails and nothing is stored.
                        float size = Float.valueOf(pullParser.getAttributeValue(1));
                        // The color is stored as the raw attribute string, with no format check.
                        String color = pullParser.getAttributeValue(2);

                        // 字体路径
                        String ttfPath = CacheForOwnDesign.mainPath
                                + pullParser.getAttributeValue(3);
                        // The font file name is appended to the main path with no separator added.
                        TxtBean oneSon = new TxtBean();
                        // For example, attributes event "unlock", size "24", color "#ffffff" and
                        // font "a.ttf" with mainPath "theme/" give size 24.0f and ttfPath
                        // "theme/a.ttf".
                        oneSon.setEvent(events);
                        oneSon.setSize(size);
                        oneSon.setColor(color);
                        oneSon.setTtfPath(ttfPath);


                        listSon.add(oneSon);

                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("module".equals(pullParser.getName())) {

                        // Both are reset after filing. An anim tag outside any module then meets a
                        // null list and fails the whole parse.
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
