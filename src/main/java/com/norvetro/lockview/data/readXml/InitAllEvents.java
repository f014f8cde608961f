/*
 * Loads all_events.xml from assets into the shared event list. init opens the stream, passes it to
 * parse, closes it whether or not parse threw, and stores the result only when it isn't null.
 * parse makes a single pass: an allEvent start tag begins a new group and event list, each event
 * start tag appends a way id, and the allEvent end tag attaches the list and files the group. A
 * second init call replaces the stored list with a newly parsed one.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.event.AllEventBean;
import com.norvetro.lockview.bean.event.EventBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 所有事件提取缓存
 */

public class InitAllEvents {

    /**
     * Used only to reach the app's assets.
     */
    private Context mContext;

    public InitAllEvents(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the event file from assets and stores the parsed list. If opening or parsing fails,
     * the stored event list is left unchanged.
     */
    public void init() {
        ArrayList<AllEventBean> list = null;
        // 读取事件文件
        InputStream in = null;
        try {
            in = mContext.getAssets().open(CacheForOwnDesign.allEventsPath);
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
            // Closing follows parse whether it returned or threw, so the stream is always released
            // once opened.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null list here means parse threw; a file with no allEvent tags yields an empty
            // list, which replaces the stored one.
            if (list != null) {
                CacheForOwnDesign.setAllEventList(list);
            }
        }
    }

    // 具体实现
    private ArrayList<AllEventBean> parse(InputStream in)
            throws Exception {
        ArrayList<AllEventBean> list = null;
        AllEventBean one = null;
        ArrayList<EventBean> listSon = null;

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(in, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT comes first after setInput, so the list exists before any tag
                    // is read.
                    list = new ArrayList<AllEventBean>();
                    break;
                case XmlPullParser.START_TAG:
                    if ("allEvent".equals(pullParser.getName())) {
                        one = new AllEventBean();
                        one.setId(pullParser.getAttributeValue(null, "id"));
                        listSon = new ArrayList<EventBean>();
                    }
                    // An event outside any allEvent meets a null listSon and throws, failing the
                    // whole file.
                    if ("event".equals(pullParser.getName())) {
                        EventBean oneSon = new EventBean();
                        oneSon.setWayId(pullParser.getAttributeValue(null, "way"));
                        listSon.add(oneSon);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("allEvent".equals(pullParser.getName())) {
                        // For example, an allEvent with id e1 holding event tags with ways w1 and
                        // w2 becomes one group with ways [w1, w2].
                        one.setContextAndEventList(listSon);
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
