/*
 * Plain holder for a note string and an optional question id, mapped by Gson to the JSON keys note
 * and question_id.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;

public class EvaluationNotesResponseModel
{
  @SerializedName("note")
  public String note;
  @SerializedName("question_id")
  public Integer questionId;
  
  public String getNote()
  {
    return this.note;
  }
  
  public Integer getQuestionId()
  {
    return this.questionId;
  }
  
  public void setNote(String note)
  {
    this.note = note;
  }
  
  public void setQuestionId(Integer question_id)
  {
    this.questionId = question_id;
  }
}
