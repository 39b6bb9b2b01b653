/*
 * Checks the JSON and Parcel mapping of the model classes, using a Gson built from the rest
 * package's adapters. The first test reads SUBMISSION and PAYMENTS as server bodies and checks the
 * models field by field, including polymorphic inputs and payment subtypes. It then writes request
 * bodies back out. The second test passes the parsed submission and a submit model through a
 * Parcel with Parcels wrap and unwrap, and checks that nested objects survive.
 */
package com.fenmenex.bounty.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.submission.SingleAnswerModel;
import com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.RadioModel;
import com.fenmenex.bounty.model.project.taskform.input.TextModel;
import com.fenmenex.bounty.model.rest.request.SubmissionSubmitRequest;
import com.fenmenex.bounty.model.rest.response.PaymentInformationListResponse;
import com.fenmenex.bounty.model.rest.response.SubmissionResponse;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaytmModel;
import com.fenmenex.bounty.rest.deserializer.GsonDateDeserializer;
import com.fenmenex.bounty.rest.deserializer.GsonLocationDeserializer;
import com.fenmenex.bounty.rest.serializer.GsonLocationSerializer;
import com.fenmenex.bounty.rest.serializer.InputModelTypeAdapter;
import com.fenmenex.bounty.rest.serializer.PaymentModelTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.Parcels;

/**
 * LocationModel gets both a serializer and a deserializer, so a location read from "POINT (29.0
 * 41.0)" is written back in the same POINT text form.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    // The adapters of the rest package, registered for the types they are written for.
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(InputModel.class, new InputModelTypeAdapter())
            .registerTypeAdapter(PaymentInformationModel.class, new PaymentModelTypeAdapter())
            .registerTypeAdapter(LocationModel.class, new GsonLocationSerializer())
            .registerTypeAdapter(LocationModel.class, new GsonLocationDeserializer())
            .registerTypeAdapter(Date.class, new GsonDateDeserializer())
            .create();

    /**
     * A single-object submission body. created_at is in seconds, location is POINT text with
     * longitude first, and each input's input_type selects its model class; the radio input
     * carries two options.
     */
    private static final String SUBMISSION = "{\"meta\":{\"count\":1,\"total_count\":1,\"is_array\":false,\"type\":\"submission\"},"
            + "\"data\":{\"id\":7,\"status\":\"in_progress\",\"created_at\":1700000000,\"location\":\"POINT (29.0 41.0)\","
            + "\"answers\":[{\"id\":100,\"question_id\":11,\"value\":\"Ali\"}],"
            + "\"task\":{\"id\":3,\"title\":\"Shelf check\",\"location\":\"POINT (28.5 40.5)\","
            + "\"reward\":{\"cash\":{\"amount\":12.5,\"currency\":{\"symbol\":\"TL\",\"iso_code\":\"TRY\"}}},"
            + "\"task_form\":{\"complete_duration\":30,\"input_group\":[{\"id\":1,\"inputs\":["
            + "{\"input_type\":\"text\",\"id\":11,\"label\":\"Name\",\"constraints\":{},\"option_group\":[{\"id\":1,\"options\":[]}]},"
            + "{\"input_type\":\"radio\",\"id\":12,\"label\":\"Open?\",\"constraints\":{},"
            + "\"option_group\":[{\"id\":2,\"options\":[{\"id\":21,\"label\":\"Yes\"},{\"id\":22,\"label\":\"No\"}]}]}]}]}}}}";

    /**
     * An array body with one payment entry. Its payment_type selects the model subclass, and the
     * nested data object holds that subclass's fields.
     */
    private static final String PAYMENTS = "{\"meta\":{\"count\":1,\"total_count\":1,\"is_array\":true,\"type\":\"payment_information\"},"
            + "\"data\":[{\"id\":5,\"title\":\"Wallet\",\"payment_type\":\"paytm\","
            + "\"data\":{\"first_name\":\"Ada\",\"last_name\":\"Kaya\",\"email\":\"ada@example.com\",\"phone_number\":\"+905550000000\"}}]}";

    @Test
    public void readsServerBodiesAndWritesRequests() {
        SubmissionModel submission = gson.fromJson(SUBMISSION, SubmissionResponse.class).getSubmissionModel();
        assertEquals(Integer.valueOf(7), submission.getId());
        assertEquals(SubmissionModel.Status.IN_PROGRESS, submission.getStatus());
        // 1700000000 seconds must come back as 1700000000000 milliseconds, which is a factor of
        // 1000 applied by the date deserializer.
        assertEquals(1700000000000L, submission.getCreatedAt().getTime());
        // The first POINT number, 29.0, is the longitude and the second, 41.0, the latitude.
        assertEquals(29.0, submission.getLocation().getLongitude(), 0);
        assertEquals(41.0, submission.getLocation().getLatitude(), 0);
        assertEquals(Integer.valueOf(11), submission.getAnswerResponseModelList().get(0).getQuestionId());
        List<InputModel> inputs = submission.getTask().getTaskformModel().getInputGroupModelList().get(0).getInputModelList();
        // InputModelTypeAdapter picks TextModel for "text" and RadioModel for "radio".
        assertTrue(inputs.get(0) instanceof TextModel);
        assertTrue(inputs.get(1) instanceof RadioModel);
        assertEquals(2, inputs.get(1).getOptionGroupModel().get(0).getOptionModelList().size());
        assertEquals("TRY", submission.getTask().getReward().cash.currency.isoCode);

        // PaymentModelTypeAdapter turns the entry into the subclass named by payment_type.
        PaymentInformationModel payment = gson.fromJson(PAYMENTS, PaymentInformationListResponse.class).paymentInformationModels.get(0);
        assertTrue(payment instanceof PaymentPaytmModel);
        assertEquals("Wallet", payment.getTitle());
        assertEquals("+905550000000", ((PaymentPaytmModel) payment).getPhoneNumber());

        SubmissionSubmitModel submit = new SubmissionSubmitModel();
        submit.setLocationModel(submission.getLocation());
        submit.setBaseAnswerModels(Collections.singletonList(new SingleAnswerModel(11, "Ali")));
        // The request body must carry the location back as POINT text and the answer under
        // "question_id" and "response".
        String body = gson.toJson(new SubmissionSubmitRequest(submit));
        assertTrue(body, body.contains("\"location\":\"POINT (29.0 41.0)\""));
        assertTrue(body, body.contains("\"response\":\"Ali\""));
        assertTrue(body, body.contains("\"question_id\":11"));
        // Serializing with the declared base type routes the call through PaymentModelTypeAdapter,
        // which is what writes payment_type back out.
        String paymentBody = gson.toJson(payment, PaymentInformationModel.class);
        assertTrue(paymentBody, paymentBody.contains("\"payment_type\":\"paytm\""));
        assertTrue(paymentBody, paymentBody.contains("\"email\":\"ada@example.com\""));
    }

    @Test
    public void parcelRoundTripKeepsNestedObjects() {
        SubmissionModel submission = gson.fromJson(SUBMISSION, SubmissionResponse.class).getSubmissionModel();
        SubmissionModel copy = roundTrip(submission);

        assertEquals(submission.getCreatedAt(), copy.getCreatedAt());
        assertEquals(SubmissionModel.Status.IN_PROGRESS, copy.getStatus());
        assertEquals(41.0, copy.getLocation().getLatitude(), 0);
        assertEquals("Shelf check", copy.getTask().getName());
        // The task JSON has no project, so the copy must also have none.
        assertNull(copy.getTask().getProject());
        assertEquals("TRY", copy.getTask().getReward().cash.currency.isoCode);
        List<InputModel> inputs = copy.getTask().getTaskformModel().getInputGroupModelList().get(0).getInputModelList();
        assertTrue(inputs.get(1) instanceof RadioModel);
        assertEquals("No", inputs.get(1).getOptionGroupModel().get(0).getOptionModelList().get(1).getLabel());
        assertEquals("Ali", copy.getAnswerResponseModelList().get(0).getValue());

        SubmissionSubmitModel submit = new SubmissionSubmitModel();
        submit.setBaseAnswerModels(Collections.singletonList(new SingleAnswerModel(11, "Ali")));
        // The explicit type argument is needed because the chained call gives roundTrip no target
        // type, and T would otherwise be Object.
        SingleAnswerModel answer = (SingleAnswerModel) this.<SubmissionSubmitModel>roundTrip(submit).getBaseAnswerModels().get(0);
        assertEquals(Integer.valueOf(11), answer.questionId);
        assertEquals("Ali", answer.getResponse());
    }

    /**
     * Wraps the model in a Parcelable, writes it, and rewinds the parcel to 0 so the read starts
     * at the written data rather than at its end. It reads with the test's class loader and
     * recycles the parcel before unwrapping the already-read object.
     */
    private <T> T roundTrip(Object model) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(model), 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        return Parcels.unwrap(read);
    }
}
