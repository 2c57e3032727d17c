/*
 * Carries one event's result. tag names the event, status and data hold an outcome, info holds a
 * message, and loadType and otherInfo are optional extras. Each constructor sets only its own
 * fields, so the others keep Java defaults: null for references, and 0 for status and loadType.
 */
package common.app.base.model;

public class EventData<T> {
	public String info;
	public int status;
	public String tag;
	public T data;

	public int loadType;

	public Object otherInfo;

	public EventData(String tag, int status, T data, Object otherObject) {
		this.status = status;
		this.data = data;
		this.tag = tag;
		this.otherInfo = otherObject;
	}

	public EventData(String tag, int status, T data) {
		this.status = status;
		this.data = data;
		this.tag = tag;
	}

	public EventData(String tag, int status, T data, int loadType) {
		this.status = status;
		this.data = data;
		this.tag = tag;
		this.loadType = loadType;
	}

	public EventData(int status) {
		this.status = status;
	}

	public EventData(String tag) {
		this.tag = tag;
	}

	public EventData(String tag, String info) {
		this.info = info;
		this.tag = tag;
	}

	public EventData(String tag, String info, int loadType) {
		this.info = info;
		this.tag = tag;
		this.loadType = loadType;
	}
}
