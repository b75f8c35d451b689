// Stand-in for the Android CnCityDict of TinyPinyin (com.github.promeg.tinypinyin): hands on to the served java lexicon's city dictionary.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Map;

public final class CnCityDict extends PinyinMapDict {
    private static final CnCityDict INSTANCE = new CnCityDict();

    private CnCityDict() {
    }

    /** The served dictionary ships inside its jar, so the context is not needed. */
    public static CnCityDict getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public Map<String, String[]> mapping() {
        return com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance().mapping();
    }
}
