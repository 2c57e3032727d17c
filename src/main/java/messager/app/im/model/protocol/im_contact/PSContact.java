/*
 * One contact's name with its phone numbers copied from the varargs into a fresh list.
 */
package messager.app.im.model.protocol.im_contact;

import java.util.ArrayList;
import java.util.List;

public class PSContact {
    public String name;
    public List<String> phone;

    public PSContact(String name, String... phones) {
        this.name = name;
        this.phone = new ArrayList<>();
        for (String phone : phones) {
            this.phone.add(phone);
        }
    }
}
