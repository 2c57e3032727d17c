/*
 * Converts ContactData.Contact entries into PSContact objects, keeping input order, to send as a
 * contact list.
 */
package messager.app.im.model.protocol.im_contact;

import common.app.im.utils.ContactData;

import java.util.ArrayList;
import java.util.List;

public class PSContactList {
    public List<PSContact> contacts = new ArrayList<>();

    public PSContactList(List<ContactData.Contact> contactList) {
        // A null list throws NullPointerException at size(); an empty one leaves contacts empty.
        for (int i = 0; i < contactList.size(); i++) {
            ContactData.Contact contact = contactList.get(i);
            PSContact contactModel = new PSContact(contact.name, contact.phone);
            contacts.add(contactModel);
        }
    }

}
