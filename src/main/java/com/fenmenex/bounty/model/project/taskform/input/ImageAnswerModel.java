/*
 * Image answer carrying a local path, a remote URL and an id, with Gson keys local, remote and id,
 * plus an is_destroy flag. One constructor sets only the local path; another sets the id and
 * remote URL.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;

public class ImageAnswerModel
{
  @SerializedName("id")
  public Integer answerId;
  @SerializedName("local")
  public String localUri;
  @SerializedName("is_destroy")
  public boolean isDestroy;
  @SerializedName("remote")
  public String remoteUrl;
  
  public ImageAnswerModel() {}
  
  public ImageAnswerModel(String localUri)
  {
    this.localUri = localUri;
  }
  
  public ImageAnswerModel(Integer id, String remoteUrl)
  {
    this.answerId = id;
    this.remoteUrl = remoteUrl;
  }
  
  /**
   * Prefers the local copy: returns localUri when it is non-null, otherwise remoteUrl, which may
   * itself be null.
   */
  public String getVisibleImageUri()
  {
    return this.localUri == null ? this.remoteUrl : this.localUri;
  }
  
  public void setLocalUri(String localUri)
  {
    this.localUri = localUri;
  }
  
  public void setRemoteUrl(String remoteUrl)
  {
    this.remoteUrl = remoteUrl;
  }
  
  public String getLocalUri()
  {
    return this.localUri;
  }
  
  public String getRemoteUrl()
  {
    return this.remoteUrl;
  }
  
  public boolean isDestroy()
  {
    return this.isDestroy;
  }
  
  public void setDestroy(boolean destroy)
  {
    this.isDestroy = destroy;
  }
  
  public Integer getAnswerId()
  {
    return this.answerId;
  }
  
  public void setAnswerId(Integer id)
  {
    this.answerId = id;
  }
}
