package common.app.im.pojo;

//聊天转发所用的类型 是信息 还是分享的内容
public @interface ForwardType {

    //分享图片
    int IMAGE=1;

    //分享文本
    int TXT=2;

    //转发message信息
    int MESSAGE=3;


    //分享网络html
    int SHARE=4;
}
