package com.zalvifen.focus.popup.room;

import com.bumptech.glide.c_2;

import delegates.OpenHelperDelegate;

import app.data.room.LocalDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.g0_2;
import o1.i_2;
import o1.s;

import s1.d_2;

public final class PushDataRoom_Impl extends PushDataRoom {

    public static final int version = 0;

    public volatile LocalDataSource pushDataDao;

    @Override
    public final s d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new s(this, hashMap, hashMap2, c_2.I(""));
    }

    @Override
    public final s1.f_2 e(i_2 databaseConfiguration) {
        g0_2 roomOpenHelper = new g0_2(databaseConfiguration, new OpenHelperDelegate(this, 1, 5), c_2.I(""), c_2.I(""));
        s1.c_2 builder = d_2.a(databaseConfiguration.a);
        builder.b = databaseConfiguration.b;
        builder.c = roomOpenHelper;
        return databaseConfiguration.c.c(builder.a());
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set i() {
        return new HashSet();
    }

    @Override
    public final Map j() {
        HashMap hashMap = new HashMap();
        hashMap.put(LocalDataSource.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final LocalDataSource getPushDataDao() {
        LocalDataSource localDataSource;
        if (this.pushDataDao != null) {
            return this.pushDataDao;
        }
        synchronized (this) {
            if (this.pushDataDao == null) {
                this.pushDataDao = new LocalDataSource(this);
            }
            localDataSource = this.pushDataDao;
        }
        return localDataSource;
    }
}
