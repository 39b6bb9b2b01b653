/*
 * Converts payment-information models to and from JSON, choosing the concrete model class by a
 * payment_type tag inside the object. On read, the tag selects a class from typeMap, and the Gson
 * context builds it from the whole object. On write, the context writes the fields, and the tag
 * for the runtime class is added afterwards. Unlike the input-model table, every tag here names a
 * different class, so a written tag selects that same class on read.
 */
package com.fenmenex.bounty.rest.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.fenmenex.bounty.model.user.payment.PaymentAmazonGiftCardModel;
import com.fenmenex.bounty.model.user.payment.PaymentBankModel;
import com.fenmenex.bounty.model.user.payment.PaymentFlipkartModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.model.user.payment.PaymentIninalModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaparaModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaypalModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaytmModel;
import com.fenmenex.bounty.model.user.payment.PaymentSwiftModel;
import com.fenmenex.bounty.model.user.payment.PaymentTrendyolGiftCardModel;

import java.lang.reflect.Type;

public class PaymentModelTypeAdapter implements JsonSerializer<PaymentInformationModel>, JsonDeserializer<PaymentInformationModel> {
    public static final String TYPE_IDENTIFIER = "payment_type";
    /**
     * Tags come from PaymentInformationModel.Type constant names and class names from
     * getSimpleName, so renaming either updates the table automatically. Both lookups still
     * prepend a fixed package string, so every listed class must stay in
     * com.fenmenex.bounty.model.user.payment.
     */
    public static final String[][] typeMap = {
            { PaymentInformationModel.Type.paypal.name(), PaymentPaypalModel.class.getSimpleName() },
            { PaymentInformationModel.Type.bank.name(), PaymentBankModel.class.getSimpleName() },
            { PaymentInformationModel.Type.bank_swift.name(), PaymentSwiftModel.class.getSimpleName() },
            { PaymentInformationModel.Type.papara.name(), PaymentPaparaModel.class.getSimpleName() },
            { PaymentInformationModel.Type.ininal.name(), PaymentIninalModel.class.getSimpleName() },
            { PaymentInformationModel.Type.paytm.name(), PaymentPaytmModel.class.getSimpleName() },
            { PaymentInformationModel.Type.amazon_gift_card.name(), PaymentAmazonGiftCardModel.class.getSimpleName() },
            { PaymentInformationModel.Type.flipkart.name(), PaymentFlipkartModel.class.getSimpleName() },
            { PaymentInformationModel.Type.trendyol_gift_card.name(), PaymentTrendyolGiftCardModel.class.getSimpleName() },
    };

    /**
     * Returns the class of the first row whose tag equals type; a missing or unknown tag gives
     * null, and a swallowed ClassNotFoundException gives null as well.
     */
    private Class<?> getPaymentModelClass(String type) {
        Class<?> searchedClass = null;
        try {
            for (String[] entry : typeMap) {
                if (entry[0] != null && entry[0].equals(type)) {
                    searchedClass = Class.forName("com.fenmenex.bounty.model.user.payment." + entry[1]);
                    break;
                }
            }
        } catch (ClassNotFoundException ignored) {
        }

        return searchedClass;
    }

    /**
     * Matches on the fully qualified name, so src must be exactly one of the listed classes; a
     * subclass of one of them gets a null tag.
     */
    private String getPaymentModelType(String name) {
        String searchedType = null;
        for (String[] entry : typeMap) {
            String className = "com.fenmenex.bounty.model.user.payment." + entry[1];
            if (className.equals(name)) {
                searchedType = entry[0];
                break;
            }
        }

        return searchedType;
    }

    @Override
    public PaymentInformationModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject paymentInformationModel = json.getAsJsonObject();
        // payment_type must be present and primitive; otherwise the cast on this line or the call
        // on the next throws.
        JsonPrimitive prim = (JsonPrimitive) paymentInformationModel.get(TYPE_IDENTIFIER);
        String type = prim.getAsString();

        return context.deserialize(paymentInformationModel, getPaymentModelClass(type));
    }

    @Override
    public JsonElement serialize(PaymentInformationModel src, Type typeOfSrc, JsonSerializationContext context) {
        String name = src.getClass().getCanonicalName();
        JsonObject jsonObject = context.serialize(src).getAsJsonObject();
        // Written last, so it overwrites any payment_type member the fields produced.
        jsonObject.addProperty(TYPE_IDENTIFIER, getPaymentModelType(name));
        return jsonObject;
    }
}
