/*
 * Describes one stored scale measurement, the request JSON to upload for it, two sync flags and
 * retry bookkeeping. Instances are immutable. copy builds a new instance that can change the
 * telemetry flag, retryCount, lastAttemptAtMs, createdAtMs and updatedAtMs, while identity,
 * payload and businessSynced carry over. equals compares all fifteen fields, hashCode folds them
 * in the same order, and toString prints them in that order too.
 */
package unnamed;

public final class ScaleMeasurementOutboxEntity {
   /**
    * Only the constructor sets this flag; copy always carries it over unchanged.
    */
   public final boolean businessSynced;
   public final long collectedAtMs;
   public final long createdAtMs;
   public final String deviceId;
   public final String deviceMac;
   public final String indicatorsJson;
   public final long lastAttemptAtMs;
   public final String messageId;
   public final String measureTime;
   public final String measurementRequestJson;
   public final int retryCount;
   public final String serverProductId;
   public final boolean telemetrySynced;
   public final String telemetryRequestJson;
   public final long updatedAtMs;

   /**
    * Stores each argument as given, without checks. The parameter order is the order that equals,
    * hashCode and toString use.
    */
   public ScaleMeasurementOutboxEntity(String messageId, String deviceId, String deviceMac, String serverProductId, String measureTime, long collectedAtMs, String measurementRequestJson, String telemetryRequestJson, String indicatorsJson, boolean telemetrySynced, boolean businessSynced, int retryCount, long lastAttemptAtMs, long createdAtMs, long updatedAtMs) {
      this.messageId = messageId;
      this.deviceId = deviceId;
      this.deviceMac = deviceMac;
      this.serverProductId = serverProductId;
      this.measureTime = measureTime;
      this.collectedAtMs = collectedAtMs;
      this.measurementRequestJson = measurementRequestJson;
      this.telemetryRequestJson = telemetryRequestJson;
      this.indicatorsJson = indicatorsJson;
      this.telemetrySynced = telemetrySynced;
      this.businessSynced = businessSynced;
      this.retryCount = retryCount;
      this.lastAttemptAtMs = lastAttemptAtMs;
      this.createdAtMs = createdAtMs;
      this.updatedAtMs = updatedAtMs;
   }

   // A set bit in mask keeps the source entity's value; a clear bit takes the argument
   // (telemetrySynced becomes true when its bit is clear).
   public static ScaleMeasurementOutboxEntity copy(ScaleMeasurementOutboxEntity entity, int retryCount, long lastAttemptAtMs, long createdAtMs, long updatedAtMs, int mask) {
      // messageId through indicatorsJson, plus businessSynced, are always copied, so copy cannot
      // change an entity's identity, payload or business flag.
      String messageId = entity.messageId;
      String deviceId = entity.deviceId;
      String deviceMac = entity.deviceMac;
      String serverProductId = entity.serverProductId;
      String measureTime = entity.measureTime;
      long collectedAtMs = entity.collectedAtMs;
      String measurementRequestJson = entity.measurementRequestJson;
      String telemetryRequestJson = entity.telemetryRequestJson;
      String indicatorsJson = entity.indicatorsJson;
      // Bit 0x200 guards telemetrySynced; when the bit is clear, the copy is marked
      // telemetry-synced whatever the source held. Bits 0x800, 0x1000, 0x2000 and 0x4000 guard
      // retryCount, lastAttemptAtMs, createdAtMs and updatedAtMs. No other bits are read.
      boolean telemetrySynced = (mask & 0x200) != 0 ? entity.telemetrySynced : true;
      boolean businessSynced = entity.businessSynced;
      int newRetryCount = (mask & 0x800) != 0 ? entity.retryCount : retryCount;
      // lastAttemptAtMs reuses the parameter variable, so when bit 0x1000 is clear the argument
      // passes through unchanged.
      if ((mask & 0x1000) != 0) {
         lastAttemptAtMs = entity.lastAttemptAtMs;
      }

      // Example: mask 0x2200 keeps telemetrySynced and createdAtMs from the source and takes
      // retryCount, lastAttemptAtMs and updatedAtMs from the arguments. Mask 0 sets
      // telemetrySynced to true and takes all four numbers from the arguments.
      long newCreatedAtMs = (mask & 0x2000) != 0 ? entity.createdAtMs : createdAtMs;
      long newUpdatedAtMs = (mask & 0x4000) != 0 ? entity.updatedAtMs : updatedAtMs;
      return new ScaleMeasurementOutboxEntity(messageId, deviceId, deviceMac, serverProductId, measureTime, collectedAtMs, measurementRequestJson, telemetryRequestJson, indicatorsJson, telemetrySynced, businessSynced, newRetryCount, lastAttemptAtMs, newCreatedAtMs, newUpdatedAtMs);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScaleMeasurementOutboxEntity)) {
         return false;
      } else {
         ScaleMeasurementOutboxEntity entity = (ScaleMeasurementOutboxEntity)other;
         // Strings are compared through ObjectUtils.areEqual, and numbers and flags by direct
         // comparison. Two entities that differ only in retryCount or in one timestamp are not
         // equal.
         if (!ObjectUtils.areEqual(this.messageId, entity.messageId)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.deviceId, entity.deviceId)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.deviceMac, entity.deviceMac)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.serverProductId, entity.serverProductId)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.measureTime, entity.measureTime)) {
            return false;
         } else if (this.collectedAtMs != entity.collectedAtMs) {
            return false;
         } else if (!ObjectUtils.areEqual(this.measurementRequestJson, entity.measurementRequestJson)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.telemetryRequestJson, entity.telemetryRequestJson)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.indicatorsJson, entity.indicatorsJson)) {
            return false;
         } else if (this.telemetrySynced != entity.telemetrySynced) {
            return false;
         } else if (this.businessSynced != entity.businessSynced) {
            return false;
         } else if (this.retryCount != entity.retryCount) {
            return false;
         } else if (this.lastAttemptAtMs != entity.lastAttemptAtMs) {
            return false;
         } else if (this.createdAtMs != entity.createdAtMs) {
            return false;
         } else {
            return this.updatedAtMs == entity.updatedAtMs;
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode is called on messageId directly, so it must be non-null. The other strings go
      // through TextUtils2.hashMix and the long fields through CommonUtils4.hashCombine, each with
      // factor 31.
      int hash = this.messageId.hashCode() * 31;
      hash = TextUtils2.hashMix(hash, 31, this.deviceId);
      hash = TextUtils2.hashMix(hash, 31, this.deviceMac);
      hash = TextUtils2.hashMix(hash, 31, this.serverProductId);
      hash = TextUtils2.hashMix(hash, 31, this.measureTime);
      hash = CommonUtils4.hashCombine(hash, 31, this.collectedAtMs);
      hash = TextUtils2.hashMix(hash, 31, this.measurementRequestJson);
      String telemetryRequestJson = this.telemetryRequestJson;
      int telemetryHash;
      // telemetryRequestJson is hashed inline: a null value adds 0 before the running hash is
      // multiplied by 31.
      if (telemetryRequestJson == null) {
         telemetryHash = 0;
      } else {
         telemetryHash = telemetryRequestJson.hashCode();
      }

      hash = (hash + telemetryHash) * 31;
      hash = TextUtils2.hashMix(hash, 31, this.indicatorsJson);
      // The two flags are folded in through MiscUtils.hashCombineBoolean. retryCount goes through
      // MiscUtils.hashCombineInts, which takes the value before the running hash.
      hash = MiscUtils.hashCombineBoolean(hash, 31, this.telemetrySynced);
      hash = MiscUtils.hashCombineBoolean(hash, 31, this.businessSynced);
      hash = MiscUtils.hashCombineInts(this.retryCount, hash, 31);
      hash = CommonUtils4.hashCombine(hash, 31, this.lastAttemptAtMs);
      hash = CommonUtils4.hashCombine(hash, 31, this.createdAtMs);
      // updatedAtMs is added last, with no factor, through Long.hashCode, which XORs the high and
      // low 32 bits; an updatedAtMs of 5 adds exactly 5.
      return Long.hashCode(this.updatedAtMs) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ScaleMeasurementOutboxEntity(messageId=");
      builder.append(this.messageId);
      builder.append(", deviceId=");
      builder.append(this.deviceId);
      builder.append(", deviceMac=");
      builder.append(this.deviceMac);
      builder.append(", serverProductId=");
      builder.append(this.serverProductId);
      builder.append(", measureTime=");
      builder.append(this.measureTime);
      builder.append(", collectedAtMs=");
      builder.append(this.collectedAtMs);
      builder.append(", measurementRequestJson=");
      builder.append(this.measurementRequestJson);
      builder.append(", telemetryRequestJson=");
      builder.append(this.telemetryRequestJson);
      builder.append(", indicatorsJson=");
      builder.append(this.indicatorsJson);
      builder.append(", telemetrySynced=");
      builder.append(this.telemetrySynced);
      builder.append(", businessSynced=");
      builder.append(this.businessSynced);
      builder.append(", retryCount=");
      builder.append(this.retryCount);
      builder.append(", lastAttemptAtMs=");
      builder.append(this.lastAttemptAtMs);
      builder.append(", createdAtMs=");
      builder.append(this.createdAtMs);
      builder.append(", updatedAtMs=");
      builder.append(this.updatedAtMs);
      builder.append(")");
      return builder.toString();
   }
}
