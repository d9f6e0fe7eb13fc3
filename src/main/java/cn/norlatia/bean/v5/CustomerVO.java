package cn.norlatia.bean.v5;

/**
 * Customer account bean: nickname, account, credit count, and an email and a phone, each with a
 * validated flag. Nickname, account and credits are read-only. Email, phone and both flags have
 * setters, so a screen can change them after the bean is read.
 */
public class CustomerVO {

    private String nick;
    private String account;
    private int credits;
    private boolean emailValidate;
    private boolean phoneValidate;
    private String email;
    private String mobilephone;

    public String getNick() {
        return nick;
    }

    public String getAccount() {
        return account;
    }

    public int getCredits() {
        return credits;
    }

    public boolean isEmailValidate() {
        return emailValidate;
    }

    public void setEmailValidate(boolean emailValidate) {
        this.emailValidate = emailValidate;
    }

    public boolean isPhoneValidate() {
        return phoneValidate;
    }

    public void setPhoneValidate(boolean phoneValidate) {
        this.phoneValidate = phoneValidate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }
}
