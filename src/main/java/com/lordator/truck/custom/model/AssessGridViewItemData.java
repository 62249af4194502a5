package com.lordator.truck.custom.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * A rating label (api/COrderEvaluate/{cityCode}), or one the user added with a client-made id.
 */
public class AssessGridViewItemData extends Data {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ID")
	private int id;
	@JSONField(name = "Title")
	private String title;
	/**
	 * Whether the user ticked the label; client-only, not part of the JSON.
	 */
	@JSONField(serialize = false, deserialize = false)
	private boolean checked;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * The label as JSON, e.g. {"ID":1,"Title":"准时"}: a list of labels prints as a JSON array,
	 * which is sent as EveluationLabelIDListStr.
	 */
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
