/*
 * Server reply wrapper that adds an UpdateData payload to the code and msg fields inherited from
 * HttpResponse.
 */
package com.example.update.bean;

import app.update.http.HttpResponse;

public class UpdateResponse extends HttpResponse {
	public UpdateData data;

	public UpdateData getData() {
		return data;
	}

	public void setData(UpdateData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Needs its own branch because data.toString() would throw on null; here data= is printed
		// empty.
		if(data==null){
			return "UpdateResponse{" +
					"data=" +
					", code=" + code +
					", msg='" + msg + '\'' +
					'}';
		}else {
			return "UpdateResponse{" +
					"data=" + data.toString() +
					", code=" + code +
					", msg='" + msg + '\'' +
					'}';
		}

	}
}
