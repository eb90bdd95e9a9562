package crypto.encoding;

import parameterkeys.DestinationPredictionService;

import asn1.NavigateBackCallback;

import keyinfo.AboutHomeSections;
import keyinfo.AlgorithmIdentifier;

import lookup.DismissDialogAction;

import tree.SmsPreviewLambda;
import tree.MapOverlay;
import tree.ReportListLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import keyparams.DismissEmailSentAction;

import oids.FooterBinding;

import algorithms.AlgorithmIds;
import algorithms.ConfettiUpdateScope;
import algorithms.BackPressedContent;
import algorithms.BaseReportOverlay;
import algorithms.DefaultScaffoldComposables;

/**
 * Converts key parameters to a generic {@link AboutHomeSections} and provides helpers for
 * spherical geometry.
 */
public final class KeyInfoConverter {

  /**
   * High bytes of the four-byte level prefix written for single-level keys, which always carry a
   * level count of one.
   */
  public static final int ZERO = 0;

  /**
   * Converts the provided type specific instance of key info to a generic representation.
   *
   * @throws IOException if the conversion is not possible
   */
  public static AboutHomeSections toKeyInfo(DismissEmailSentAction keyInfo) throws IOException {
    // Branches are tried in order, so a key matching several instanceof checks takes the first.
    // Anything unmatched, including null, ends in an IOException.
    AboutHomeSections info;
    if (keyInfo instanceof algorithmkeys.AlgorithmKey) {
      algorithmkeys.AlgorithmKey d2KeyInfo = (algorithmkeys.AlgorithmKey) keyInfo;
      AlgorithmIdentifier alg = DismissDialogAction.algorithmFor(d2KeyInfo.algorithm);
      info = new AboutHomeSections(alg, util.ModeSwitchMap.toEncodable(d2KeyInfo.keyData));
    } else if (keyInfo instanceof DestinationPredictionService) {
      DestinationPredictionService d3KeyInfo = (DestinationPredictionService) keyInfo;
      AlgorithmIdentifier alg =
          new AlgorithmIdentifier(
              AlgorithmIds.PARAMETER_SET_KEY, new ConfettiUpdateScope(DismissDialogAction.parameterSetFor(d3KeyInfo.parameterSet)));
      info = new AboutHomeSections(alg, util.ModeSwitchMap.toEncodable(d3KeyInfo.keyData));
    } else if (keyInfo instanceof plainkeys.PlainKey) {
      plainkeys.PlainKey ecKeyInfo = (plainkeys.PlainKey) keyInfo;
      AlgorithmIdentifier alg = new AlgorithmIdentifier(AlgorithmIds.PLAIN_KEY);
      info = new AboutHomeSections(alg, util.ModeSwitchMap.toEncodable(ecKeyInfo.keyData));
    } else if (keyInfo instanceof leveledkeys.EncodableKey) {
      leveledkeys.EncodableKey pkeyInfo = (leveledkeys.EncodableKey) keyInfo;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // single level: prefix 1 as four big-endian bytes
      out.write((byte) (ZERO >> 24));
      out.write((byte) (ZERO >> 16));
      out.write((byte) (ZERO >> 8));
      out.write((byte) (1));

      // A checked failure from getEncoded is rethrown unchecked, so callers see a RuntimeException
      // here rather than the declared IOException.
      try {
        out.write(pkeyInfo.getEncoded());
      } catch (Exception ex) {
        throw new RuntimeException(ex.getMessage(), ex);
      }

      byte[] encoded = out.toByteArray();
      AlgorithmIdentifier alg = new AlgorithmIdentifier(FooterBinding.LEVELED_KEY);
      info = new AboutHomeSections(alg, new NavigateBackCallback(encoded));
    } else  if (keyInfo instanceof leveledkeys.IndexedEncodableKey) {
      leveledkeys.IndexedEncodableKey pkeyInfo = (leveledkeys.IndexedEncodableKey) keyInfo;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Same layout as the single-level branch, but with the stored level count, e.g. 2 gives 00
      // 00 00 02 ahead of the key encoding.
      int index = pkeyInfo.levels;
      out.write((byte) (index >>> 24));
      out.write((byte) (index >>> 16));
      out.write((byte) (index >>> 8));
      out.write((byte) (index));

      leveledkeys.EncodableKey pk = pkeyInfo.key;
      try {
        out.write(pk.getEncoded());
      } catch (Exception ex) {
        throw new RuntimeException(ex.getMessage(), ex);
      }

      byte[] encoded = out.toByteArray();
      AlgorithmIdentifier alg = new AlgorithmIdentifier(FooterBinding.LEVELED_KEY);
      info = new AboutHomeSections(alg, new NavigateBackCallback(encoded));
    } else if (keyInfo instanceof MapOverlay) {
      MapOverlay pkey = (MapOverlay) keyInfo;
      byte[] p = ReportListLayout.copy(pkey.privateBytes);
      byte[] q = ReportListLayout.copy(pkey.publicBytes);
      byte[] d = pkey.getEncoded();
      // The full encoding is kept only when strictly longer than both parts together, e.g. 100 >
      // 40 + 40. At equal length the split form is used.
      if (d.length > p.length + q.length) {
        // keep the full encoding if it is larger than the two parts
        AlgorithmIdentifier alg =
            new AlgorithmIdentifier(identifiers.FullEncodingIds.TREE_KEY);
        info = new AboutHomeSections(alg, new NavigateBackCallback(d));
      } else {
        AlgorithmIdentifier alg =
            new AlgorithmIdentifier(
                AlgorithmIds.TREE_KEY,
                new BackPressedContent(
                    pkey.params.height, DismissDialogAction.digestFor(pkey.digest)));
        info = new AboutHomeSections(alg, new algorithms.SplitKeyContent(p, q));
      }
    } else if (keyInfo instanceof SmsPreviewLambda) {
      SmsPreviewLambda pkey = (SmsPreviewLambda) keyInfo;
      byte[] q = pkey.publicBytes;
      byte[] p = pkey.privateBytes;
      byte[] dP = ReportListLayout.copy(p);
      byte[] dQ = ReportListLayout.copy(q);
      byte[] d = pkey.toByteArray();
      // Same length rule as the single-tree branch.
      if (d.length > dP.length + dQ.length) {
        // keep the full encoding if it is larger than the two parts
        AlgorithmIdentifier alg =
            new AlgorithmIdentifier(identifiers.FullEncodingIds.MULTI_TREE_KEY);
        info = new AboutHomeSections(alg, new NavigateBackCallback(d));
      } else {
        AlgorithmIdentifier alg =
            new AlgorithmIdentifier(
                AlgorithmIds.MULTI_TREE_KEY,
                new BaseReportOverlay(
                    pkey.params.height,
                    pkey.params.layers,
                    DismissDialogAction.digestFor(pkey.digest)));
        info = new AboutHomeSections(alg, new DefaultScaffoldComposables(ReportListLayout.copy(p), ReportListLayout.copy(q)));
      }
    } else if (keyInfo instanceof compositekeys.EcParams) {
      compositekeys.EcParams ecParams = (compositekeys.EcParams) keyInfo;
      algorithms.CompositeKeyContent pk =
          new algorithms.CompositeKeyContent(
              ecParams.length,
              ecParams.dimension,
              ecParams.field,
              DismissDialogAction.digestAlgorithmFor(
                  ecParams.digest));
      AlgorithmIdentifier alg = new AlgorithmIdentifier(AlgorithmIds.COMPOSITE_KEY);
      info = new AboutHomeSections(alg, pk);
    } else {
      // Reached for any key type not listed above.
      throw new IOException("key parameters not recognized");
    }
    return info;
  }

  /**
   * Uses the haversine-formula to compute the haversine of the central angle between two points.
   *
   * @param radianPhiA the latitude of the point A in radian
   * @param radianPhiB the latitude of the point B in radian
   * @param radianDeltaLambda the difference of the longitudes in radian
   * @return the haversine of the central angle between the two points
   */
  public static double haversine(double radianPhiA, double radianPhiB, double radianDeltaLambda) {
    // hav(c) = hav(dPhi) + cos(phiA) cos(phiB) hav(dLambda), with hav(x) = sin^2(x / 2). The
    // result lies in [0, 1]: 0 for the same point, 1 for antipodal points.
    final double h_radianDeltaPhi = Math.sin((radianPhiA - radianPhiB) * 0.5);
    final double h_radianDeltaLambda = Math.sin(radianDeltaLambda * 0.5);
    return (
        Math.cos(radianPhiB) * (Math.cos(radianPhiA) * (h_radianDeltaLambda * h_radianDeltaLambda)) +
            h_radianDeltaPhi * h_radianDeltaPhi
    );
  }

  /**
   * Mercator y in radians: ln(tan(pi/4 + phi/2)). It is 0 at the equator and grows without bound
   * as phi approaches +-pi/2.
   */
  public static double mercatorY(double radianPhi) {
    return Math.log(Math.tan(radianPhi * 0.5 + Math.PI * 0.25));
  }

  /**
   * Wraps an angle into a specified range so that {@code rangeLower <= wrapAngle(angle, rangeLower, rangeHigher) <
   *     rangeHigher}.
   *
   * @param angle the angle to be wrapped, in radian
   * @param rangeLower the lower (inclusive) end of the desired range
   * @param rangeHigher the higher (exclusive) end of the desired range
   * @return the value of the wrapped angle, in radian
   */
  public static double wrapAngle(double angle, double rangeLower, double rangeHigher) {
    // In-range angles are returned unchanged, so they pick up no rounding from the modulo.
    if (angle >= rangeLower && angle < rangeHigher) return angle;
    final double rangeLength = rangeHigher - rangeLower;
    // Java % keeps the sign of the dividend, so rangeLength is added and % applied again. Example:
    // -0.5 in [0, 2pi) gives 2pi - 0.5.
    return ((angle - rangeLower) % rangeLength + rangeLength) % rangeLength + rangeLower;
  }
}
