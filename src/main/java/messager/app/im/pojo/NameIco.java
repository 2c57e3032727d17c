/*
 * Plain holder for a display name, an icon string and a member count, with a tag flag that starts
 * as true.
 */
package messager.app.im.pojo;

public class NameIco{
    public boolean tag=true;//删除选项
    public String name;
    public String ico;
    public int memberCount;

    @Override
    public String toString() {
        return "NameIco{" +
                "tag=" + tag +
                ", name='" + name + '\'' +
                ", ico='" + ico + '\'' +
                ", memberCount=" + memberCount +
                '}';
    }
}
