package messager.app.im.pojo;

public class TransferInfoModel {
    /**
     * Plain holder; all fields default to null until filled.
     */
    public String nickname;//転帳者昵称
    public String logo;//転帳者頭像
    public String logo_fandom_bg;//背景圖片
    public String sname;//轉賬者漫画名
    public String slogo;//漫画logo
    public String truename;//转账人
    public String username;
    public String mobile;//转账人手机号

}
