#!/usr/bin/perl
# Rewrites an AAR's res/ in place into the forms that Debian's aapt (Android 10 era) reads:
# macros inlined, bare <id> tags as <item type="id">, android attributes in a styleable without a
# format and only once, no @id before its @+id, nothing for API levels above 29.
use strict;
use warnings;
use File::Find;

my $res = shift or die "usage: aapt-compat.pl RESDIR\n";
my (@files, %macro);
for my $dir (glob "$res/*-v[3-9][0-9]") {
    system('rm', '-rf', $dir) == 0 or die "rm $dir";
}
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
sub slurp { local $/; open my $f, '<', $_[0] or die "$_[0]: $!"; my $s = <$f>; close $f; $s }
for my $file (@files) {
    my $s = slurp($file);
    $macro{$1} = $2 while $s =~ m{<macro name="([^"]+)">\s*([^<]*?)\s*</macro>}g;
}
for my $file (@files) {
    my $s = slurp($file);
    my $orig = $s;
    $s =~ s{<macro name="[^"]+">[^<]*</macro>\s*}{}g;
    for (1 .. 5) {
        last unless $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
    }
    $s =~ s{<id name=}{<item type="id" name=}g;
    $s =~ s{"\@id/}{"\@+id/}g if $file =~ m{/layout[^/]*/};
    $s =~ s{android:lStar}{lStar}g;
    $s =~ s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    $s =~ s{<declare-styleable\b(.*?)</declare-styleable>}{
        my $body = $1; my %seen;
        $body =~ s{<attr format="[^"]*" name="(android:\w+)"\s*/>}{<attr name="$1"/>}g;
        $body =~ s{\s*<attr name="(android:\w+)"\s*/>}{$seen{$1}++ ? "" : $&}ge;
        "<declare-styleable$body</declare-styleable>"
    }gse;
    next if $s eq $orig;
    open my $f, '>', $file or die "$file: $!";
    print $f $s;
    close $f;
}
