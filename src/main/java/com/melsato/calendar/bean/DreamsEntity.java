/*
 * Holds one dream entry as four strings and turns its numeric type string into display data:
 * getIcon picks a mipmap resource, and getType(boolean) picks a Chinese category label. Both parse
 * type with Integer.parseInt and use the same numbering, 1 to 10 for the named categories and
 * anything else for the catch-all. A new category therefore needs a case in both switches.
 */
package com.melsato.calendar.bean;

import com.melsato.calendar.R;

public class DreamsEntity {
    private String id;
    private String type;
    private String question;
    private String answer;

    public DreamsEntity(String id, String type, String question, String answer){
        this.id = id;
        this.type = type;
        this.question = question;
        this.answer = answer;
    }

    public DreamsEntity() {}
    public String getAnswer() {
        return answer;
    }

    public int getIcon(){
        // A null or non-numeric type makes parseInt throw NumberFormatException; a numeric type
        // outside 1 to 10, such as "0" or "11", falls through to the default icon.
        switch (Integer.parseInt(type)){
            case 1:
                return R.mipmap.ic_dreams_type_natural;
            case 2:
                return R.mipmap.ic_dreams_type_building;
            case 3:
                return R.mipmap.ic_dreams_type_spirits;
            case 4:
                return R.mipmap.ic_dreams_type_plant;
            case 5:
                return R.mipmap.ic_dreams_type_animal;
            case 6:
                return R.mipmap.ic_dreams_type_body;
            case 7:
                return R.mipmap.ic_dreams_type_article;
            case 8:
                return R.mipmap.ic_dreams_type_love;
            case 9:
                return R.mipmap.ic_dreams_type_life;
            case 10:
                return R.mipmap.ic_dreams_type_character;
            default:
                return R.mipmap.ic_dreams_type_other;
        }
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getType() {
        return type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** @param hasSuffix 类型后是否有‘类’字后缀 */
    public String getType(boolean hasSuffix){
        // This local type shadows the field, so the switch has to read this.type.
        String type = "";
        switch (Integer.parseInt(this.type)){
            case 1:
                type = "自然";
                break;
            case 2:
                type = "建筑";
                break;
            case 3:
                type = "鬼神";
                break;
            case 4:
                type = "植物";
                break;
            case 5:
                type = "动物";
                break;
            case 6:
                type = "身体";
                break;
            case 7:
                type = "物品";
                break;
            case 8:
                type = "情爱";
                break;
            case 9:
                type = "生活";
                break;
            case 10:
                type = "人物";
                break;
            default:
                type = "其他";
                break;
        }
        // For type "5" with hasSuffix true, the result is the case-5 label followed by the suffix
        // character; with false it is the label alone.
        if (hasSuffix) type += "类";
        return type;
    }
}
