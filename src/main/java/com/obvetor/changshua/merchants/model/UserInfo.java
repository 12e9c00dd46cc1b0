/*
 * Holds account data for a user, including a list of auth entries, and keeps one process-wide
 * instance reachable through getInstance and setInstance. The other members are plain accessors
 * with no checks.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class UserInfo {

    private String account;
    private List<auth> authList;
    private String id;
    /**
     * isCertify is a primitive int and reads 0 until set.
     */
    private int isCertify;
    private String lastLoginTime;
    private String realName;
    private String recommendCode;

    /**
     * Shared static slot. getInstance creates an empty UserInfo on first use, and setInstance
     * replaces the slot with any object passed to it.
     */
    private static UserInfo instance;

    /**
     * The outer null check skips locking once the slot is filled. The inner check, made under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static UserInfo getInstance() {
        if (instance == null) {
            synchronized (UserInfo.class) {
                if (instance == null) {
                    instance = new UserInfo();
                }
            }
        }
        return instance;
    }
    /**
     * This setter takes no lock. Passing null empties the slot, so the next getInstance builds a
     * fresh empty UserInfo.
     */
    public static void setInstance(UserInfo userInfo) {
        instance = userInfo;
    }

    public String getAccount() {
        return account;
    }

    public List<auth> getAuthList() {
        return authList;
    }

    public String getId() {
        return id;
    }

    public int getIsCertify() {
        return isCertify;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthList(List<auth> authList) {
        this.authList = authList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCertify(int isCertify) {
        this.isCertify = isCertify;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    /**
     * auth exposes authorityId and switchStatus as public fields as well as through accessors, so
     * code may write them directly. switchStatus reads 0 until set.
     */
    public static class auth {
        public String getAuthorityId() {
            return authorityId;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public void setAuthorityId(String authorityId) {
            this.authorityId = authorityId;
        }

        public void setSwitchStatus(int switchStatus) {
            this.switchStatus = switchStatus;
        }

        public String authorityId;
        public int switchStatus;
    }
}
