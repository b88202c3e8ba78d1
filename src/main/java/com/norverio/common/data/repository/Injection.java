/*
 * Hands out the data repositories behind their interfaces. Each one is fetched from
 * Singleton.getSingleton by its class, so repeated calls go through that one shared lookup and
 * callers never construct repositories themselves. message() is the exception: it returns the Room
 * message DAO from AppDatabase. clearData passes the reset on to Singleton, so accessor calls made
 * after it depend on what Singleton then returns.
 */
package com.norverio.common.data.repository;

import com.norverio.common.data.repository.api.IAboutUsData;
import com.norverio.common.data.repository.api.ILoginInfoData;
import com.norverio.common.data.repository.api.IPlant;
import com.norverio.common.data.repository.api.IShareData;
import com.norverio.common.data.repository.api.IStatistics;
import com.norverio.common.room.AppDatabase;
import com.norverio.common.room.message.MessageDao;

public class Injection {
    private Injection() {
        // avoid creating this class
    }

    public static IPlant plant() {
        return Singleton.getSingleton(PlantDataRepository.class);
    }

    public static IStatistics statistics() {
        return Singleton.getSingleton(StatisticsDataRepository.class);
    }

    public static IShareData shareData() {
        return Singleton.getSingleton(SharedDataRepository.class);
    }

    /**
     * Not held by Singleton, so clearData does not affect it; each call asks
     * AppDatabase.getInstance for its DAO.
     */
    public static MessageDao message() {
        return AppDatabase.getInstance().messageDao();
    }

    public static IAboutUsData aboutUsData() {
        return Singleton.getSingleton(AboutUsDataRepository.class);
    }

    public static ILoginInfoData loginInfoData() {
        return Singleton.getSingleton(LoginInfoDataRepository.class);
    }

    /**
     * 清除所有单例数据
     */
    public static void clearData() {
        Singleton.clearAllSingleton();
    }
}
