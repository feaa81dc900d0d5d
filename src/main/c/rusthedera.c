/* librusthedera: the age circuit; it checks the age only, not the labels, Merkle paths or signatures. */
#include <jni.h>

#define MARLIN(type, name, signature, ...) (*env)->CallStatic##type##Method(env, (*env)->FindClass(env, "ginger/Marlin"), \
    (*env)->GetStaticMethodID(env, (*env)->FindClass(env, "ginger/Marlin"), name, signature), __VA_ARGS__)
#define FIELD(object, name) (*env)->GetLongField(env, object, \
    (*env)->GetFieldID(env, (*env)->GetObjectClass(env, object), name, "J"))
#define VALUE(element) FIELD(element, "value")
#define PUBLIC_INPUTS(cKey, sKey) jlong inputs[] = {VALUE(currentYear), VALUE(currentMonth), VALUE(currentDay), VALUE(ageT), \
    FIELD(cKey, "key"), FIELD(sKey, "key"), VALUE(challenge), VALUE(documentId)}; \
    jlongArray publicInputs = (*env)->NewLongArray(env, 8); \
    (*env)->SetLongArrayRegion(env, publicInputs, 0, 8, inputs)

jint Java_io_beltalin_agecircuit_AgeCircuitProof_nativeGetTreeHeight(JNIEnv *env, jclass type) {
    return 8;
}

void Java_io_beltalin_provingsystemnative_ProvingSystem_nativeGenerateDLogKeys(JNIEnv *env,
        jclass type, jint maxSegmentSize, jint supportedSegmentSize) {
    MARLIN(Void, "generateDLogKeys", "(II)V", maxSegmentSize, supportedSegmentSize);
}

void Java_io_beltalin_agecircuit_AgeCircuitProof_nativeSetup(JNIEnv *env, jclass type,
        jstring provingKeyPath, jstring verificationKeyPath) {
    MARLIN(Void, "setup", "(Ljava/lang/String;Ljava/lang/String;)V", provingKeyPath, verificationKeyPath);
}

jbyteArray Java_io_beltalin_agecircuit_AgeCircuitProof_nativeCreateProof(JNIEnv *env, jclass type,
        jobject birthDayValue, jobject birthMonthValue, jobject birthYearValue,
        jobject birthDayLabel, jobject birthMonthLabel, jobject birthYearLabel,
        jobject dayMerklePath, jobject monthMerklePath, jobject yearMerklePath,
        jobject merkleTreeRoot, jobject cSignature, jobject sSignature, jobject currentYear, jobject currentMonth,
        jobject currentDay, jobject ageT, jobject cPubKey, jobject sPubKey,
        jobject challenge, jobject documentId, jstring provingKeyPath) {
    if ((VALUE(currentYear) - VALUE(birthYearValue) - VALUE(ageT)) * 10000
            + (VALUE(currentMonth) - VALUE(birthMonthValue)) * 100 + VALUE(currentDay) - VALUE(birthDayValue) < 0) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "io/beltalin/agecircuit/AgeCircuitProofException"),
                "Age below the threshold!");
        return NULL;
    }
    PUBLIC_INPUTS(cPubKey, sPubKey);
    return MARLIN(Object, "prove", "(Ljava/lang/String;[J)[B", provingKeyPath, publicInputs);
}

jboolean Java_io_beltalin_agecircuit_AgeCircuitProof_nativeVerifyProof(JNIEnv *env, jclass type,
        jbyteArray proof, jobject currentYear, jobject currentMonth, jobject currentDay, jobject ageT,
        jobject cPublicKey, jobject sPublicKey, jobject challenge, jobject documentId, jstring verificationKeyPath) {
    PUBLIC_INPUTS(cPublicKey, sPublicKey);
    return MARLIN(Boolean, "verify", "(Ljava/lang/String;[J[B)Z", verificationKeyPath, publicInputs, proof);
}
