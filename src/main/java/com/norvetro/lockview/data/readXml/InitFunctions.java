/*
 * Loads functions.xml from assets into the shared function list. init opens the stream, passes it
 * to parse, closes it in every case, and stores the result only when it isn't null. parse is flat:
 * each function start tag becomes a FunctionBean at once. No value is parsed as a number, so only
 * malformed XML makes the parse fail.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.function.FunctionBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 动作事件提取缓存
 */

public class InitFunctions {

    /**
     * Used only to reach the app's assets.
     */
    private Context mContext;

    public InitFunctions(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the function file from assets and stores the parsed list. If opening or parsing fails,
     * the stored function list is left unchanged.
     */
    public void init() {
        ArrayList<FunctionBean> list = null;
        // 读取功能文件
        InputStream in = null;
        try {
            in = mContext.getAssets().open(CacheForOwnDesign.functionsPath);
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
            // Closing follows parse whether it returned or threw.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null list here means parse threw; a file with no function tags yields an empty
            // list, which replaces the stored one.
            if (list != null) {
                CacheForOwnDesign.setFunctionList(list);
            }
        }
    }

    // 具体实现
    private ArrayList<FunctionBean> parse(InputStream in)
            throws Exception {
        ArrayList<FunctionBean> list = null;

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(in, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<FunctionBean>();
                    break;
                case XmlPullParser.START_TAG:
                    // Missing attributes are stored as null rather than rejected.
                    if ("function".equals(pullParser.getName())) {
                        FunctionBean one = new FunctionBean();
                        one.setId(pullParser.getAttributeValue(null, "id"));
                        one.setType(pullParser.getAttributeValue(null, "type"));
                        one.setContextId(pullParser.getAttributeValue(null, "context"));
                        list.add(one);
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list;
    }
}
