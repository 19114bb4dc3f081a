/*
 * Holds one saved payout account and can be sent between Android components as a Parcelable.
 * Fastjson fills it through the no-argument constructor and setters, with snake_case names for the
 * bank and short account. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.online.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class BackCard implements Parcelable {

    /**
     * Rebuilds cards from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<BackCard> CREATOR = new Parcelable.Creator<BackCard>() {
        @Override
        public BackCard createFromParcel(Parcel parcel) {
            return new BackCard(parcel);
        }

        @Override
        public BackCard[] newArray(int i) {
            return new BackCard[i];
        }
    };

    private String account;
    private String accountBank;
    private String addtime;
    private int id;
    private String name;
    private String optAction;
    private String shortAccount;

    /**
     * Needed by fastjson, which creates the object before calling the setters.
     */
    public BackCard() {
    }

    public String getAccount() {
        return account;
    }

    @JSONField(name = "account_bank")
    public String getAccountBank() {
        return accountBank;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOptAction() {
        return optAction;
    }

    @JSONField(name = "short_account")
    public String getShortAccount() {
        return shortAccount;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @JSONField(name = "account_bank")
    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptAction(String optAction) {
        this.optAction = optAction;
    }

    @JSONField(name = "short_account")
    public void setShortAccount(String shortAccount) {
        this.shortAccount = shortAccount;
    }

    /**
     * optAction is left null here, and id takes its value only from the argument.
     */
    public BackCard(int id, String name, String account, String addtime, String shortAccount, String accountBank) {
        this.id = id;
        this.name = name;
        this.account = account;
        this.addtime = addtime;
        this.shortAccount = shortAccount;
        this.accountBank = accountBank;
    }

    /**
     * Reads in order: id, name, account, addtime, shortAccount, optAction, accountBank. Adding or
     * moving a field here without the same change in writeToParcel misreads every later field.
     */
    public BackCard(Parcel in) {
        id = in.readInt();
        name = in.readString();
        account = in.readString();
        addtime = in.readString();
        shortAccount = in.readString();
        optAction = in.readString();
        accountBank = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(account);
        dest.writeString(addtime);
        dest.writeString(shortAccount);
        dest.writeString(optAction);
        dest.writeString(accountBank);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
