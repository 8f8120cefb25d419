/*
 * Empty module object that AwsCognitoFactory requires to be non-null.
 */
package app.di.aws;

public final class AwsModule {}
