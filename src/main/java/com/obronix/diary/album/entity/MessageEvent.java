/*
 * Event object that pairs a type tag with either a target payload or a record payload. The tag
 * tells which getter holds data.
 */
package com.obronix.diary.album.entity;

public class MessageEvent {

    /**
     * 目标添加通知标识
     */
    public static final String TARGET_ADD = "targetAdd";
    /**
     * 目标完成通知标识
     */
    public static final String TARGET_COMPLETE = "targetComplete";

    /**
     * 记录删除标识
     */
    public static final String RECORD_DELETE = "recordDelete";

    private String type; //事件类型
    private TargetModel targetModel; //目标信息
    private RecordModel recordModel; //记录信息

    /**
     * Record events leave targetModel null.
     */
    public MessageEvent(String type, RecordModel recordModel) {
        this.type = type;
        this.recordModel = recordModel;
    }

    /**
     * Target events leave recordModel null.
     */
    public MessageEvent(String type, TargetModel targetModel) {
        this.type = type;
        this.targetModel = targetModel;
    }

    public RecordModel getRecordModel() {
        return recordModel;
    }

    public TargetModel getTargetModel() {
        return targetModel;
    }

    public String getType() {
        return type;
    }

    public void setRecordModel(RecordModel recordModel) {
        this.recordModel = recordModel;
    }

    public void setTargetModel(TargetModel targetModel) {
        this.targetModel = targetModel;
    }

    public void setType(String type) {
        this.type = type;
    }
}
