/*
 * Holds the logged-in user's session values in static fields so that they survive the process
 * being recreated. toBundle copies them into a Bundle, along with the current server address and
 * port taken from Conn, and marks it with an alreadySave flag. fromBundle restores them only when
 * that flag is set, then reconnects through Conn. manorId and liegeId use -1 to mean not set, and
 * their getters throw until a real value has been stored.
 */
package net.garvalix.rt;

import android.os.Bundle;

import net.garvalix.sg.net.Conn;
import net.garvalix.sg.utils.LogUtil;

/**
 * 运行时用户数据，本类的数据将被保存先Bundle中
 * 
 *
 */
public class RtUserData {
    /**
     * -1 is the unset marker that getManorId and getLiegeId check; baseId has the same default,
     * but its getter returns it without checking.
     */
    private static int manorId = -1;    //当前登陆封地Id
    private static int baseId = -1;     //所属NPCbaseId
    private static int liegeId = -1;    //所属Liege
    
    private static String sessionId;
    private static String userName;
    private static String serverIp;
    private static String phoneNumber;
    private static int serverId;
    private static int loginId;
    private static int AccountId = -1;
    private static int port;

    /**
     * Bundle keys; each is prefixed with the class name so that these entries don't clash with
     * other keys in the same Bundle.
     */
    interface Key {
        String manorId = "RtUserData.manorId";
        String liegeId = "RtUserData.liegeId";
        String sessionId = "RtUserData.sessionId";
        String userName = "RtUserData.userName";
        String AccountId = "RtUserData.AccountId";
        String loginId = "RtUserData.loginId";
        String serverIp = "RtUserData.serverIp";
        String serverId = "RtUserData.serverID";
        String port = "RtUserData.port";
        String baseId = "RtUserData.baseId";
        String alreadySave = "RtUserData.alreadySave";
        String phoneNumber = "RtUserData.phoneNumber";
    }
    
    private static void log(String msg) {
        LogUtil.log2("-RtUserData-", msg);
    }
    
    private static void inspect() {
        log("manorId: " + manorId);
        log("liegId: " + liegeId);
    }
    
    public static void toBundle(Bundle out) {
        log("-toBundle-");
        inspect();
        
        out.putInt(Key.manorId, manorId);
        out.putInt(Key.liegeId, liegeId);
        
        out.putString(Key.sessionId, sessionId);
        out.putString(Key.userName, userName);
        out.putInt(Key.AccountId, AccountId);
        out.putInt(Key.loginId, loginId);
        // Marks the Bundle as written by this method; fromBundle ignores any Bundle without this
        // flag.
        out.putBoolean(Key.alreadySave, true);
        // The address and port come from Conn's current connection, not from this class's serverIp
        // and port fields, so what is saved is the server actually in use.
        out.putString(Key.serverIp, Conn.curServerIp);  //提供Conn的数据
        out.putInt(Key.port, Conn.curPort);
        out.putInt(Key.baseId, baseId);
        out.putString(Key.phoneNumber, phoneNumber);
        out.putInt(Key.serverId, serverId);
    }
    
    public static void fromBundle(Bundle in) {
        log("-fromBundle-");
        
        if(in.getBoolean(Key.alreadySave)) {
            // Clears the flag in the Bundle, so calling fromBundle again with the same Bundle
            // restores nothing and opens no second connection.
            in.putBoolean(Key.alreadySave, false);
            
            // The two-argument getInt keeps the current value when a key is absent; port and
            // serverId below use the one-argument form and fall back to 0.
            manorId = in.getInt(Key.manorId, manorId);
            liegeId = in.getInt(Key.liegeId, liegeId);
            baseId = in.getInt(Key.baseId, baseId);
            
            sessionId  = in.getString(Key.sessionId);
            userName = in.getString(Key.userName);
            AccountId = in.getInt(Key.AccountId, AccountId);
            loginId = in.getInt(Key.loginId, loginId);
            serverIp = in.getString(Key.serverIp);
            port = in.getInt(Key.port);
            phoneNumber = in.getString(Key.phoneNumber);
            serverId = in.getInt(Key.serverId);
            
            // Reopens the connection to the saved server; serverIp and port are assigned here and
            // nowhere else in this class.
            Conn.connectTo(serverIp, port, null);
            
            inspect();
        }
    }
    
    public static int getAccountId() {
        return AccountId;
    }

    public static void setAccountId(int accountId) {
        AccountId = accountId;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName2) {
        userName = userName2;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId2) {
        sessionId = sessionId2;
    }

    /**
     * Throws instead of returning -1, so callers must first call setManorId or restore through
     * fromBundle.
     */
    public static int getManorId() {
        if (manorId == -1)
            throw new RuntimeException("封地ID没有初始化");
        return manorId;
    }
    
    /**
     * Applies the same -1 check as getManorId, with the same message.
     */
    public static int getLiegeId() {
        if (liegeId == -1) 
            throw new RuntimeException("封地ID没有初始化");
        return liegeId;
    }

    public static void setManorId(int manorId2) {
        manorId = manorId2;
    }
    
    public static void setLiegeId(int liegeId2) {
        liegeId = liegeId2;
    }
    
    public static int getLoginId() {
        return loginId;
    }

    public static void setLoginId(int loginId) {
        RtUserData.loginId = loginId;
    }

    public static int getServerId() {
        return serverId;
    }

    public static void setServerId(int serverId2) {
        serverId = serverId2;
    }

    public static int getBaseId() {
        return baseId;
    }

    public static void setBaseId(int baseId2) {
        baseId = baseId2;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static void setPhoneNumber(String phoneNumber2) {
        phoneNumber = phoneNumber2;
    }
}
